/*
 * No-argument callback object that calls the view model's submitFeedback on each invocation.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PortraitViewModel

class SubmitFeedbackAction(private val viewModel: PortraitViewModel) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        viewModel.submitFeedback()
    }
}
