/*
 * Used as a no-argument callback, it blanks the pending speaker id, audio path and voiceprint id,
 * and leaves the name and the start and end times as they are.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

// 关闭说话人标注时清空待标注信息
internal class ReportScreen11_1(private val labelSpeakerId: MutableState<String>, private val labelSpeakerAudioPath: MutableState<String>, private val labelSpeakerVoiceprintId: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        labelSpeakerId.value = ""
        labelSpeakerAudioPath.value = ""
        labelSpeakerVoiceprintId.value = ""
    }
}
