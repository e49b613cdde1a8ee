/*
 * Marks the disclaimer accepted on the view model when invoked; it never resets it.
 */
package com.raltero.app.ui

internal class PsychHelpScreenDismissDisclaimer(private val viewModel: PsychHelpViewModel) :
    () -> Unit {
    override fun invoke() { viewModel.setDisclaimerAccepted(true) }
}
