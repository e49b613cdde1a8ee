/*
 * Fetches a session's messages through the message DAO using the session id; this class applies no
 * count limit of its own.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.Message
import com.raltero.app.data.Session

class LoadRecentMessages(
    private val model: CommunicationSummaryViewModel,
    private val session: Session
) {
    suspend fun load(): List<Message> {
        return model.database.messageDao().getMessagesList(session.id)
    }
}
