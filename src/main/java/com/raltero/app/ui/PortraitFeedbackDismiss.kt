/*
 * Callback that hides the portrait feedback area by setting its shared flag false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class PortraitFeedbackDismiss(
    private val showPortraitFeedback: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showPortraitFeedback.value = false
    }
}
