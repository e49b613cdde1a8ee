/*
 * Builds the dialog message naming the speaker and warning that past utterances will stop
 * matching.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.data.VoiceprintInfo

@Composable
internal fun LabeledVoiceprintCardDialogText(voiceprint: VoiceprintInfo) {
    Text("确定删除「" + voiceprint.speakerName + "」的声纹档案吗？\n删除后该说话人的历史发言将不再自动匹配此声纹。")
}
