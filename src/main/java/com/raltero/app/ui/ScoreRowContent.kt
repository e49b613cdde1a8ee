/*
 * Wraps a label and a score as a composable lambda that renders ScoreRow with them.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal class ScoreRowContent(
    private val label: String,
    private val score: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ScoreRow(label, score)
    }
}
