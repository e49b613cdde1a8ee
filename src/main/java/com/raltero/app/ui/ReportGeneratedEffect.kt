/*
 * Calls onReportGenerated with the generated session id only when the import step is DONE and that
 * id is not blank; otherwise does nothing.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.viewmodel.AudioImportStep
import com.raltero.app.viewmodel.AudioImportUiState

fun reportGeneratedEffect(
    onReportGenerated: (String) -> Unit,
    state: State<AudioImportUiState>,
) {
    if (state.value.step == AudioImportStep.DONE && state.value.generatedSessionId.isNotBlank()) {
        onReportGenerated(state.value.generatedSessionId)
    }
}
