/*
 * Holds the completion screen's inputs in an object whose composable invoke draws
 * ReviewCompleteState with them.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.ReviewStats

// Re-runs the completion screen when its scope recomposes
private class CompleteStateLambda(
    private val padding: PaddingValues,
    private val stats: ReviewStats,
    private val onBack: () -> Unit,
    private val onRestart: () -> Unit
) {
    @Composable
    fun invoke() {
        // The arguments pass through unchanged and in the same order.
        ReviewCompleteState(padding, stats, onBack, onRestart)
    }
}
