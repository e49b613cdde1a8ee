/*
 * Captures uiState, viewModel and changed flags so VisitPreparationSection can be called as a
 * composable lambda, ignoring the incoming changedBits and passing the stored flags with 1 ORed
 * in.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.raltero.app.viewmodel.SessionUiState
import com.raltero.app.viewmodel.SessionViewModel

internal class VisitPreparationSectionContent(
    private val uiState: SessionUiState,
    private val viewModel: SessionViewModel,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedBits: Int) {
        VisitPreparationSection(uiState, viewModel, composer, updateChangedFlags(changed or 1))
    }
}
