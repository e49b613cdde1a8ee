/*
 * Send action: it takes the current input, clears the field, adds the user's message to the list
 * at once, and then launches a coroutine that gets the engine's reply through SendMessageSuspend.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.raltero.app.data.SupportMessage
import com.raltero.app.engine.CustomerServiceEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SendMessageLambda(
    private val messages: SnapshotStateList<SupportMessage>,
    private val scope: CoroutineScope,
    private val inputText: MutableState<String>,
    private val isAiTyping: MutableState<Boolean>,
    private val csEngine: CustomerServiceEngine,
) : Function0<Unit> {
    override fun invoke() {
        // Blank or whitespace-only input is ignored, and so is any send while isAiTyping is
        // already true.
        if (inputText.value.isNotBlank() && !isAiTyping.value) {
            // The text is copied before the field is cleared, so the coroutine still gets it after
            // the reset.
            val userMsg = inputText.value
            inputText.value = ""
            messages.add(
                SupportMessage(
                    "user_${System.currentTimeMillis()}",
                    "",
                    "user",
                    userMsg,
                )
            )
            scope.launch {
                SendMessageSuspend(
                    csEngine = csEngine, userMsg = userMsg,
                    messages = messages, isAiTyping = isAiTyping,
                ).send()
            }
        }
    }
}
