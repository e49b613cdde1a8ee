/*
 * If the current import error is not blank, shows it in a snackbar. After showSnackbar returns on
 * dismissal or timeout, clears the error in the shared uiStateFlow so the same message is not
 * shown again.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.AudioImportUiState
import com.raltero.app.viewmodel.AudioImportViewModel
import kotlinx.coroutines.flow.update

suspend fun snackbarErrorEffect(
    snackbarHostState: SnackbarHostState,
    state: State<AudioImportUiState>,
) {
    val error = state.value.error
    if (!error.isNullOrBlank()) {
        snackbarHostState.showSnackbar(error)
        AudioImportViewModel.uiStateFlow.update { it.copy(error = null) }
    }
}
