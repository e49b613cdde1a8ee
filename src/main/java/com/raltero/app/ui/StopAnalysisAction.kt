package com.raltero.app.ui

import com.raltero.app.viewmodel.VisualAssistantViewModel

internal class StopAnalysisAction(val viewModel: VisualAssistantViewModel)

/**
 * Cancels the engine, then clears busyState directly without waiting.
 */
internal val StopAnalysisAction.StopAnalysisAction: () -> Unit
    get() = {
        viewModel.analysisEngine.cancel()
        viewModel.busyState.value = false
    }
