/*
 * A callable object that stops the view model's analysis engine and then clears its busy flag.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.VisualAssistantViewModel

class StopAnalysisAction(
    private val viewModel: VisualAssistantViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.analysisEngine.stop()
        viewModel.busyState.value = false
    }
}
