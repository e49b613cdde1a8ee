/*
 * Wraps the view model's speakAnalysis call as a no-argument callback.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.VisualAssistantViewModel

class SpeakAnalysisAction(
    private val viewModel: VisualAssistantViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.speakAnalysis()
    }
}
