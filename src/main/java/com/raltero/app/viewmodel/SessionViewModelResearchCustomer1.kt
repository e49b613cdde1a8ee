/*
 * Stores a research result, clears the error and loading flags, and rebuilds reportContext from
 * the result, the visit purpose and the product research.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

internal fun SessionViewModel.applyResearchResult(resultJson: String) {
    _uiState.update { it.copy(
        researchResult = resultJson,
        researchError = null,
        researchLoading = false,
        reportContext = buildVisitContext(it.visitPurpose, resultJson, it.productResearchResult)
    )}
}
