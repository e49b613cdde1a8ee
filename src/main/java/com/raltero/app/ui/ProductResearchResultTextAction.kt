/*
 * Stores edited product research text, sets productResearchRevised to true and rebuilds
 * reportContext from the visit purpose, the current researchResult and the new text, all in one
 * state update.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel
import kotlinx.coroutines.flow.update

internal class ProductResearchResultTextAction(
    private val viewModel: SessionViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.let { model ->
            model.uiState.update { state ->
                state.copy(
                    reportContext = model.buildVisitContext(state.visitPurpose, state.researchResult, it),
                    productResearchResult = it,
                    productResearchRevised = true,
                )
            }
        }
    }
}
