/*
 * Waits four seconds in the view model's scope, then sets the help request message to null,
 * including a message set during the wait.
 */
package com.raltero.app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun SessionViewModel.requestHelpDelayFour() {
    viewModelScope.launch {
        delay(4000)
        _uiState.update { it.copy(error = null) }
    }
}
