/*
 * Holds the card's state, view model, expanded flag and toggle callback, and exposes them as a
 * parameterless composable that calls RecentOverviewCard with exactly those values.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.CommunicationSummaryUiState
import com.raltero.app.viewmodel.CommunicationSummaryViewModel

// 重组时以相同参数再次调用 RecentOverviewCard
internal class RecentOverviewCardRecompose(
    private val state: CommunicationSummaryUiState,
    private val viewModel: CommunicationSummaryViewModel,
    private val show: Boolean,
    private val onToggle: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() = RecentOverviewCard(state, viewModel, show, onToggle)
}
