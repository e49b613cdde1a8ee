/*
 * Function object that passes each string it receives to the view model's setFeedbackText.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PortraitViewModel

class FeedbackTextUpdater(private val viewModel: PortraitViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.setFeedbackText(p1)
    }
}
