/*
 * When invoked during composition, re-renders RespondentResearchSection with the captured state
 * and three callbacks, in constructor order.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.SessionUiState

internal class RespondentResearchRecomposeLambda(
	private val uiState: SessionUiState,
	private val onResearch: () -> Unit,
	private val onClear: () -> Unit,
	private val onRevise: (String) -> Unit
) {
	@Composable
	operator fun invoke() {
		RespondentResearchSection(uiState, onResearch, onClear, onRevise)
	}
}
