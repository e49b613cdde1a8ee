/*
 * Dismissing the disclaimer also stores acceptance as false, just like declining it.
 */
package com.raltero.app.ui

class DisclaimerDismissAction(
    private val viewModel: PsychHelpViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setDisclaimerAccepted(false)
    }
}
