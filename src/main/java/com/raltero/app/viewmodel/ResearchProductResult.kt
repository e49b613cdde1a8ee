/*
 * Writes a finished product research result into the UI state in one update. It turns off the
 * product loading flag, replaces customerProfile with the product-side profile, and copies every
 * evaluation field from prodExtras. It also stores the raw result JSON and records only whether
 * prior memory exists, not the memory itself.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.CustomerProfileMemory
import kotlinx.coroutines.flow.update

/** 把解析后的 prodExtras（+ profile + memory）回写进 state。 */
internal fun PracticeViewModel.applyProductResult(
    prodExtras: ResearchExtras,
    priorMemory: CustomerProfileMemory?,
    prodFinalProfile: String,
    resultJson: String
) {
    uiStateFlow.update {
        it.copy(
            productResearchLoading = false,
            customerProfile = prodFinalProfile,
            // 🔑 AI 评估字段回写
            productCompleteness = prodExtras.completeness,
            productMissingInfo = prodExtras.missingInfo,
            productClarifying = prodExtras.clarifying,
            productSources = prodExtras.sources,
            productCompliance = prodExtras.compliance,
            productCompetitive = prodExtras.competitive,
            productResearchResult = resultJson,
            // 🔑 记忆系统：是否存在历史记忆
            hasPriorMemory = priorMemory != null
        )
    }
}
