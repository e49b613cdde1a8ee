/*
 * Applies a name the user entered to a fixed speakerId through the view model, then closes
 * labelling by nulling labelSpeakerId.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.AudioImportViewModel

internal class LabelSpeakerNameAction(
    private val viewModel: AudioImportViewModel,
    private val speakerId: Int,
    private val labelSpeakerId: MutableState<Int?>
) : Function1<String, Unit> {
    override fun invoke(name: String) {
        viewModel.annotateSpeaker(speakerId, name)
        labelSpeakerId.value = null
    }
}
