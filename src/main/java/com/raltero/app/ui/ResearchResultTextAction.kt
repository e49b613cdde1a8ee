/*
 * Stores edited researchResult text, sets researchRevised to true and rebuilds reportContext from
 * the visit purpose, the new text and the current productResearchResult, all in one state update.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel
import kotlinx.coroutines.flow.update

internal class ResearchResultTextAction(
    private val viewModel: SessionViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.let { model ->
            model.uiState.update { state ->
                state.copy(
                    researchResult = it,
                    reportContext = model.buildVisitContext(state.visitPurpose, it, state.productResearchResult),
                    researchRevised = true,
                )
            }
        }
    }
}
