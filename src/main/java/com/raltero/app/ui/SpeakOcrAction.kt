/*
 * Wraps the view model's speakOcr call as a no-argument callback.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.VisualAssistantViewModel

class SpeakOcrAction(
    private val viewModel: VisualAssistantViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.speakOcr()
    }
}
