/*
 * Closes the portrait feedback sheet when the view model holds a non-error message, and clears
 * that message.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PortraitViewModel
import com.raltero.app.viewmodel.PortraitUiState

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope

class PortraitFeedbackCheck(
    private val portraitViewModel: PortraitViewModel,
    private val portraitState: State<PortraitUiState>,
    private val showPortraitFeedback: MutableState<Boolean>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val message = portraitState.value.message
        // Null, blank or error messages leave the sheet open; clearing the message stops a later
        // call from acting on the same message again.
        if (!message.isNullOrBlank() && !portraitState.value.messageIsError) {
            showPortraitFeedback.value = false
            portraitViewModel.clearMessage()
        }
    }
}
