/*
 * Composable wrapper that calls the ResearchItem overload taking a single string, using its stored
 * label, content and color.
 */
package com.raltero.app.ui

import androidx.compose.ui.graphics.Color

/**
 * 产品研究项 Composable 包装器。
 */
private class ResearchItemWrapper(
    private val label: String,
    private val content: String,
    private val iconColor: Color
) : @androidx.compose.runtime.Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        ResearchItem(label, content, iconColor)
    }
}
