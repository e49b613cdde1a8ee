/*
 * Loads one session's messages by its id from the view model's database, as a suspend call.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.Message
import com.raltero.app.data.Session

/** 加载单个会话的消息 */
internal class SessionMessagesLoader(private val viewModel: CommunicationSummaryViewModel, private val session: Session) {
    suspend fun load(): List<Message> = viewModel.database.messageDao().getMessagesList(session.id)
}
