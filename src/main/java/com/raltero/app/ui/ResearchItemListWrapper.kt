/*
 * Composable wrapper that calls the ResearchItem overload taking a list of strings, using its
 * stored label, items and color.
 */
package com.raltero.app.ui

import androidx.compose.ui.graphics.Color

/**
 * 产品研究项列表 Composable 包装器。
 */
private class ResearchItemListWrapper(
    private val label: String,
    private val items: List<String>,
    private val iconColor: Color
) : @androidx.compose.runtime.Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        ResearchItem(label, items, iconColor)
    }
}
