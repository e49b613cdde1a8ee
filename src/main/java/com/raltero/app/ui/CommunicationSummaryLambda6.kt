/*
 * A suspending effect body that calls loadRecentOverview only if no overview is held and none is
 * being generated.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.viewmodel.CommunicationSummaryUiState
import com.raltero.app.viewmodel.CommunicationSummaryViewModel
import kotlinx.coroutines.CoroutineScope

internal class CommunicationSummaryLambda6(
    private val viewModel: CommunicationSummaryViewModel,
    private val state: State<CommunicationSummaryUiState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both checks read state.value when the effect runs, not when it was created.
        if (state.value.recentOverview == null && !state.value.recentGenerating) {
            viewModel.loadRecentOverview()
        }
    }
}
