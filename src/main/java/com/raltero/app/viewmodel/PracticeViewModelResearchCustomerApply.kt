package com.raltero.app.viewmodel

import com.raltero.app.data.CustomerProfileMemory
import kotlinx.coroutines.flow.update

/**
 * 单次调研的"应用到 UI state"动作。
 */
internal fun PracticeViewModel.applyCustomerResearch(
    custExtras: ResearchExtras,
    priorMemory: CustomerProfileMemory?,
    custFinalProfile: String,
    resultJson: String,
) {
    uiState.update {
        // A successful run clears any earlier research error, and hasMemory is true only when
        // prior memory was passed in.
        it.copy(
            customerProfile = custFinalProfile,
            researchResultJson = resultJson,
            researchError = null,
            completeness = custExtras.completeness,
            missingInfo = custExtras.missingInfo,
            clarifying = custExtras.clarifying,
            sources = custExtras.sources,
            compliance = custExtras.compliance,
            hasMemory = priorMemory != null,
        )
    }
}
