/*
 * onValueChange handler that copies each edit of the reason field into the shared reasonText
 * state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class PracticeMessageBubbleReasonChange(
    private val reasonText: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        reasonText.value = text
    }
}
