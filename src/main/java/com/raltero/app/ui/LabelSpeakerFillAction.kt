/*
 * Fills the label-speaker dialog states from one message: speaker id, role label, the session
 * audio URI, the segment bounds and a voiceprint id. The UI state is read when the action is
 * invoked, not when it is constructed, so the latest audio URI and voiceprint map are used.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.data.Message
import com.raltero.app.viewmodel.ReportUiState

internal class LabelSpeakerFillAction(
    private val msg: Message,
    private val roleLabel: String,
    private val labelSpeakerId: MutableState<String>,
    private val labelSpeakerName: MutableState<String>,
    private val uiState: State<ReportUiState>,
    private val labelSpeakerAudioPath: MutableState<String?>,
    private val labelSpeakerAudioStart: MutableState<Long>,
    private val labelSpeakerAudioEnd: MutableState<Long>,
    private val labelSpeakerVoiceprintId: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        labelSpeakerId.value = msg.speakerId
        labelSpeakerName.value = roleLabel
        // The path points to the whole session recording, and the start and end values below mark
        // this message's segment within it.
        labelSpeakerAudioPath.value = uiState.value.sessionAudioUri
        labelSpeakerAudioStart.value = msg.startMs
        labelSpeakerAudioEnd.value = msg.endMs
        // Fall back to the speaker id when no voiceprint is mapped
        labelSpeakerVoiceprintId.value = uiState.value.voiceprintIdMap[msg.speakerId] ?: msg.speakerId
    }
}
