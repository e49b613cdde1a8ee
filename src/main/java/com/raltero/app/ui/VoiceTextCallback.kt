package com.raltero.app.ui

import com.raltero.app.viewmodel.PhotoHelpViewModel

/** Sync recognized voice text into the ViewModel. */
internal class VoiceTextCallback(
    private val viewModel: PhotoHelpViewModel,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // Replaces the whole question text instead of appending to it.
        viewModel.questionText.value = text
    }
}
