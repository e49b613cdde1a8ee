package com.raltero.app.ui

import com.raltero.app.viewmodel.PortraitViewModel

/**
 * Forwards every edit of the feedback field to the view model unchanged.
 */
internal class FeedbackTextUpdater(
    private val model: PortraitViewModel,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        model.updateFeedbackText(p1)
    }
}
