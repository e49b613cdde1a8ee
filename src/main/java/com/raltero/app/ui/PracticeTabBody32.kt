/*
 * Composable wrapper that renders PracticeTabBody with the view model and both callbacks it was
 * built with, passed through in the same order.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeTabBody32(
    private val viewModel: PracticeViewModel,
    private val onSwitchToLearning: () -> Unit,
    private val onOpenHistoryReports: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PracticeTabBody(viewModel, onSwitchToLearning, onOpenHistoryReports)
    }
}
