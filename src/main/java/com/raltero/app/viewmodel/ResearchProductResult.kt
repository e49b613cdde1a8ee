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
    // A single update writes every product field together. Only the presence of prior memory is
    // recorded; the memory itself is not stored here.
    _uiState.update {
        it.copy(
            isLoading = false,
            productProfile = prodFinalProfile,
            // 🔑 AI 评估字段回写
            aiCompleteness = prodExtras.completeness,
            missingInfo = prodExtras.missingInfo,
            clarifyingQuestion = prodExtras.clarifying,
            sources = prodExtras.sources,
            compliance = prodExtras.compliance,
            competitive = prodExtras.competitive,
            comparisonText = resultJson,
            // 🔑 记忆系统：是否存在历史记忆
            hasProductMemory = priorMemory != null
        )
    }
}
