/*
 * Clears the research result and loading flag and records an error text built from the exception
 * message.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

internal fun SessionViewModel.applyResearchError(e: Exception) {
    _uiState.update { it.copy(researchResult = null, researchLoading = false, researchError = "调研失败${e.message}")}
}
