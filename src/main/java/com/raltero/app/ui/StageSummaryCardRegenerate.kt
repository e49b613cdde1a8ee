/*
 * Click-handler object that asks the given CommunicationSummaryViewModel to generate a stage
 * summary each time it is invoked.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.CommunicationSummaryViewModel

internal class StageSummaryCardRegenerate(
    private val viewModel: CommunicationSummaryViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.generateStageSummary()
    }
}
