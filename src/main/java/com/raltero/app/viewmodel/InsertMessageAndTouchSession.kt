/*
 * Inserts a message, then touches its session's timestamp; an insert exception propagates and
 * skips the touch.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.Message

/**
 * 封装「insertMessage + updateSessionActivity」的常用模式。
 */
internal suspend fun SessionViewModel.insertMessageAndTouchSession(message: Message) {
    database.messageDao().insertMessage(message)
    touchSessionTimestamp(message.sessionId)
}
