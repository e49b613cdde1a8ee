package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Fixed-argument composable wrapper; the Long color passes through unchanged.
 */
internal class ColoredStatItemContent(
    private val label: String,
    private val value: String,
    private val color: Long
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StatItem(label, value, color)
    }
}
