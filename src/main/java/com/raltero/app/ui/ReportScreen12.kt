/*
 * Used as a one-argument callback, it sends the stored time range, speaker id, audio path and
 * voiceprint id, plus the entered name, to annotateReportSpeaker. It then blanks the id, path and
 * voiceprint id; the start and end times are not reset.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.ReportViewModel

// 提交说话人标注后清空待标注信息
internal class ReportScreen12(private val viewModel: ReportViewModel, private val labelSpeakerId: MutableState<String>, private val labelSpeakerAudioPath: MutableState<String>, private val labelSpeakerAudioStart: MutableState<Long>, private val labelSpeakerAudioEnd: MutableState<Long>, private val labelSpeakerVoiceprintId: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(name: String) {
        // All values are read before the clearing below, so the view model gets the pending values
        // rather than blanks.
        viewModel.annotateReportSpeaker(labelSpeakerAudioStart.value, labelSpeakerAudioEnd.value, labelSpeakerId.value, name, labelSpeakerAudioPath.value, labelSpeakerVoiceprintId.value)
        labelSpeakerId.value = ""
        labelSpeakerAudioPath.value = ""
        labelSpeakerVoiceprintId.value = ""
    }
}
