package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreen12_1_6(
    private val viewModel: PracticeViewModel
) : (String, String, String) -> Unit {
    /**
     * Used as onReportMessage. The argument order (message id, AI text, reason) must match
     * onAiDislike.
     */
    override fun invoke(msgId: String, aiText: String, reason: String) {
        viewModel.onAiDislike(msgId, aiText, reason)
    }
}
