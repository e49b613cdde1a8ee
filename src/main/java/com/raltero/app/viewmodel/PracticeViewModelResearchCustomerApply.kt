/*
 * Copies one finished customer research result into UI state in a single atomic update. The
 * profile, the raw JSON and all the extras are replaced together, and any earlier error is
 * cleared.
 */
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
    uiStateFlow.update {
        // hasPriorMemory records only whether earlier saved memory existed, not its contents.
        it.copy(
            customerProfile = custFinalProfile,
            researchResult = resultJson,
            researchError = null,
            researchCompleteness = custExtras.completeness,
            researchMissingInfo = custExtras.missingInfo,
            researchClarifying = custExtras.clarifying,
            researchSources = custExtras.sources,
            researchCompliance = custExtras.compliance,
            hasPriorMemory = priorMemory != null,
        )
    }
}
