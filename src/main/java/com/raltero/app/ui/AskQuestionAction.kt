/*
 * Sends the shared question text to onAsk, then clears it.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class AskQuestionAction(
    private val onAsk: (String) -> Unit,
    private val questionText: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Whitespace-only text is neither sent nor cleared.
        if (questionText.value.isNotBlank()) {
            onAsk(questionText.value.trim())
            questionText.value = ""
        }
    }
}
