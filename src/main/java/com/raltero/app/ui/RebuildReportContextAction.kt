/*
 * Clears productResearchResult, productResearchError and productResearchRevised, then rebuilds
 * reportContext from the visit purpose and researchResult.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel
import kotlinx.coroutines.flow.update

internal class RebuildReportContextAction(
    private val viewModel: SessionViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.let { model ->
            model.uiState.update {
                it.copy(
                    reportContext = model.buildVisitContext(
                        it.visitPurpose,
                        it.researchResult,
                        null,
                    ),
                    productResearchResult = null,
                    productResearchError = null,
                    productResearchRevised = false,
                )
            }
        }
    }
}
