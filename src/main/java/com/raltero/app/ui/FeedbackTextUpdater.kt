package com.raltero.app.ui

import com.raltero.app.viewmodel.PortraitViewModel

/**
 * Passes each feedback string to the view model unchanged.
 */
class FeedbackTextUpdater(private val viewModel: PortraitViewModel) : kotlin.jvm.functions.Function1<String, Unit> {
    override fun invoke(p1: String) {
        viewModel.updateFeedbackText(p1)
    }
}
