/*
 * Saves a message to the database, then refreshes its session's timestamp.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.Message

private suspend fun SessionViewModel.sendTextMessage(message: Message) {
    database.messageDao().insertMessage(message)
    touchSessionTimestamp(message.sessionId)
}
