/*
 * Runs customer research from a state snapshot and passes either the result or the caught
 * exception to applyResearchResult or applyResearchError on the main dispatcher.
 */
package com.raltero.app.viewmodel

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SessionViewModel.researchCustomer(state: SessionUiState) {
  try {
    val result = audioProcessor.runCustomerResearch(
      state.companyInfo,
      state.industry,
      state.contactRole,
      state.knownInfo,
      "",
    )
    Log.i("SessionViewModel", "Customer research done: " + result.take(200))
    withContext(Dispatchers.Main) { applyResearchResult(result) }
  } catch (e: Exception) {
    Log.e("SessionViewModel", "researchCustomer error: " + e.message, e)
    withContext(Dispatchers.Main) { applyResearchError(e) }
  }
}
