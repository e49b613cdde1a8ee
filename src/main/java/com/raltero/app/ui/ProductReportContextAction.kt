/*
 * Resets researchResult, researchRevised and researchError, then rebuilds reportContext from the
 * visit purpose and the current productResearchResult.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel
import kotlinx.coroutines.flow.update

internal class ProductReportContextAction(
    private val viewModel: SessionViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.let { model ->
            model.uiState.update {
                it.copy(
                    reportContext = model.buildVisitContext(
                        it.visitPurpose,
                        null,
                        it.productResearchResult,
                    ),
                    researchResult = null,
                    researchRevised = false,
                    researchError = null,
                )
            }
        }
    }
}
