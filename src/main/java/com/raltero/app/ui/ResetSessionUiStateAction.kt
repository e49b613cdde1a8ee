package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Lambda

// Clears two text fields of the state and keeps everything else as it is.
internal class ResetSessionUiStateAction(
    private val viewModel: SessionViewModel,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // update runs the copy again if the state changes at the same time, so no other change is
        // lost.
        viewModel.uiState.update {
            it.copy(
                archiveSearchQuery = "",
                promptDiagnosisText = "",
            )
        }
    }
}
