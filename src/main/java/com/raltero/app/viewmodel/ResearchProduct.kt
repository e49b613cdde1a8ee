/*
 * Runs product research for the given state snapshot and writes the outcome into the UI state on
 * the main dispatcher, clearing the loading flag whether the call succeeds or throws.
 */
package com.raltero.app.viewmodel

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun SessionViewModel.researchProduct(state: SessionUiState) {
  try {
    val result = audioProcessor.runProductResearch(
      state.visitPurpose,
      state.industry,
      state.companyInfo,
      state.knownInfo,
      "",
    )
    Log.i("SessionViewModel", "Product research done: " + result.take(200))
    withContext(Dispatchers.Main) {
      // The report context is rebuilt from the current state's visit purpose and customer research
      // rather than the snapshot, so values changed during the call are used.
      _uiState.update { cur ->
        cur.copy(
          productResearchResult = result,
          productResearchLoading = false,
          productResearchError = null,
          reportContext = buildVisitContext(cur.visitPurpose, cur.researchResult, result),
        )
      }
    }
  } catch (e: Exception) {
    Log.e("SessionViewModel", "researchProduct error: " + e.message, e)
    withContext(Dispatchers.Main) {
      _uiState.update { cur ->
        cur.copy(
          productResearchLoading = false,
          productResearchResult = "调研失败${e.message}",
        )
      }
    }
  }
}
