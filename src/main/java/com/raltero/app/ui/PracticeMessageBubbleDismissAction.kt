/*
 * Hides the dislike dialog by clearing its flag and leaves any typed reason untouched.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class PracticeMessageBubbleDismissAction(
    private val showDislikeDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDislikeDialog.value = false
    }
}
