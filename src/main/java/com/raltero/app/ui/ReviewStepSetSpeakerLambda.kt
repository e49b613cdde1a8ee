/*
 * Click handler that writes the segment's speaker id, as a string, into the shared labelSpeakerId
 * state for whoever observes it.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.EditableSegment

internal class ReviewStepSetSpeakerLambda(
    private val seg: EditableSegment,
    private val labelSpeakerId: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        labelSpeakerId.value = seg.speakerId.toString()
    }
}
