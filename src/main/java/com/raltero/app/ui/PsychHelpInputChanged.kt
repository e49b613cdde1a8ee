/*
 * Copies the view model's state with its input replaced by newly typed text.
 */
package com.raltero.app.ui

internal class PsychHelpInputChanged(private val viewModel: PsychHelpViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.state = viewModel.state.copy(input = text)
    }
}
