package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Captures the three texts so the metric column can be composed later through invoke.
 */
internal class MetricColumnContent(
    private val label: String,
    private val value: String,
    private val unit: String
) {
    // Recomposes the metric column with the captured texts
    @Composable
    fun invoke() {
        showMetricColumn(label, value, unit)
    }
}
