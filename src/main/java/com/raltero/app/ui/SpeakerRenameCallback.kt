package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel

/**
 * A callback that takes a speaker id and a new name and passes both straight to the view model's
 * annotateRealtimeSpeaker.
 */
internal class SpeakerRenameCallback(
    private val viewModel: SessionViewModel,
) : (String, String) -> Unit {

    override fun invoke(sid: String, name: String) {
        viewModel.annotateRealtimeSpeaker(sid, name)
    }
}
