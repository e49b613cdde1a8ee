package com.raltero.app.ui

import com.raltero.app.viewmodel.AudioImportViewModel

/**
 * A [Function0] that delegates summary generation to [AudioImportViewModel].
 */
class GenerateSummaryAction(
    private val viewModel: AudioImportViewModel
) : Function0<Unit> {

    /**
     * Takes no arguments and returns Unit, so it can be passed directly as a click handler.
     */
    override fun invoke(): Unit {
        viewModel.generateLearningSummary()
    }
}
