/*
 * Returns the list of messages stored under a session's id, queried through the DAO.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.Message
import com.raltero.app.data.Session

suspend fun CommunicationSummaryViewModel.loadMessages(session: Session): List<Message> {
    return database.messageDao().getMessagesList(session.id)
}
