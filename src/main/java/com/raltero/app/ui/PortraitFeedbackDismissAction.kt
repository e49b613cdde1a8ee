/*
 * Dismiss handler for the portrait feedback sheet: it hides the sheet only when no submission is
 * in progress, and otherwise does nothing.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PortraitUiState

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class PortraitFeedbackDismissAction(
    private val portraitState: State<PortraitUiState>,
    private val showPortraitFeedback: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        if (!portraitState.value.submitting) {
            showPortraitFeedback.value = false
        }
    }
}
