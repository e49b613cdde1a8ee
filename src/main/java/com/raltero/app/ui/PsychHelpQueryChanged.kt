package com.raltero.app.ui

/**
 * Each keystroke replaces state with a copy carrying the new avatarInfo. All other fields are kept.
 */
internal class PsychHelpQueryChanged(private val viewModel: PsychHelpViewModel) : (String) -> Unit {
    override operator fun invoke(text: String) {
        viewModel.state = viewModel.state.copy(avatarInfo = text)
    }
}
