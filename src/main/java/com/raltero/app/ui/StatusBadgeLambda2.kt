package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class StatusBadgeLambda2(
    private val label: String,
    private val color: Color
) {
    /**
     * Calls the status badge (SummaryBadge) with the captured label and colour, unchanged.
     */
    @Composable
    operator fun invoke() {
        SummaryBadge(text = label, color = color)
    }
}
