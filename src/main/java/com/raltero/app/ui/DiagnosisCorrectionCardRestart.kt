/*
 * Restart callback that calls DiagnosisCorrectionCard again with the stored onCorrect and state.
 * It passes changedFlags with its lowest bit set, routed through o_2.r.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import com.raltero.app.viewmodel.SyncDetailViewModel

internal class DiagnosisCorrectionCardRestart(
    private val onCorrect: (String) -> Unit,
    private val correctionState: SyncDetailViewModel.PhotoDiagnosisUiState,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        DiagnosisCorrectionCard(onCorrect, correctionState, composer, o_2.r(changedFlags or 1))
    }
}
