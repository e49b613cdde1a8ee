/*
 * Forwards a tap to the portrait view model's submitFeedback without any further checks.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PortraitViewModel

class PortraitFeedbackSubmitAction(private val portraitViewModel: PortraitViewModel) : () -> Unit {
    override operator fun invoke() {
        portraitViewModel.submitFeedback()
    }
}
