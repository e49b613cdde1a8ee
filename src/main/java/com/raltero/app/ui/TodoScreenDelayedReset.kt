package com.raltero.app.ui

import com.raltero.app.viewmodel.TodoViewModel
import kotlinx.coroutines.flow.update

// Clears the check-in message three seconds after it was shown.
suspend fun TodoScreenDelayedReset(viewModel: TodoViewModel) {
    kotlinx.coroutines.delay(3000)
    // update retries atomically, and copy keeps every other field changed during the delay.
    viewModel.uiState.update { it.copy(checkInMessage = null) }
}
