/*
 * Waits three seconds in the view model's scope, then clears the help request message, so a newer
 * message set meanwhile also disappears.
 */
package com.raltero.app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun SessionViewModel.requestHelpDelayThree() {
    viewModelScope.launch {
        delay(3000)
        _uiState.update { it.copy(error = null) }
    }
}
