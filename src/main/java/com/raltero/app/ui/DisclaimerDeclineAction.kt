/*
 * Declining the disclaimer records it as not accepted through the view model.
 */
package com.raltero.app.ui

class DisclaimerDeclineAction(
    private val viewModel: PsychHelpViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setDisclaimerAccepted(false)
    }

}
