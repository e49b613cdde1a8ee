/*
 * Runs one exchange with CustomerServiceEngine: it raises isAiTyping, suspends on chat(userMsg),
 * lowers the flag and appends the reply as an "ai" message.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.raltero.app.data.SupportMessage
import com.raltero.app.engine.CustomerServiceEngine

class SendMessageSuspend(
    private val csEngine: CustomerServiceEngine,
    private val userMsg: String,
    private val messages: SnapshotStateList<SupportMessage>,
    private val isAiTyping: MutableState<Boolean>,
) {
    suspend fun send() {
        isAiTyping.value = true
        val response = csEngine.chat(userMsg)
        // The flag drops before the reply is appended, so the typing item is removed just as the
        // reply is added.
        isAiTyping.value = false
        // Reply ids use an "ai_" prefix plus the current time in milliseconds.
        messages.add(SupportMessage(
            "ai_${System.currentTimeMillis()}",
            "",
            "ai",
            response,
        ))
    }
}
