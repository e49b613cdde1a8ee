/*
 * Holds one analysis result and renders it with AiAnalysisCard when invoked from a lazy list item.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.raltero.app.data.OrgAiAnalysis

internal class OrgAiAnalysisItem(
    private val analysis: OrgAiAnalysis,
) {

    @Composable
    fun invoke(itemScope: LazyItemScope) {
        AiAnalysisCard(analysis)
    }
}
