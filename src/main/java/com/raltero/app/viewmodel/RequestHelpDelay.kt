/*
 * Waits three seconds in the view model's scope, then clears whatever help request message is
 * current at that moment.
 */
package com.raltero.app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun SessionViewModel.requestHelpDelay() {
    viewModelScope.launch {
        delay(3000)
        _uiState.update { it.copy(error = null) }
    }
}
