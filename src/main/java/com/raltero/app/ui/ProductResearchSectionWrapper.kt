/*
 * Composable wrapper that passes its stored state and three callbacks straight to
 * ProductResearchSection.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeUiState

/**
 * 产品研究模块 Composable 包装器。
 */
private class ProductResearchSectionWrapper(
    private val uiState: PracticeUiState,
    private val onResearchProduct: () -> Unit,
    private val onClearProductResearch: () -> Unit,
    private val onReviseProductResearch: (String) -> Unit
) : @androidx.compose.runtime.Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        // Arguments go in the order state, research, clear, revise.
        ProductResearchSection(uiState, onResearchProduct, onClearProductResearch, onReviseProductResearch)
    }
}
