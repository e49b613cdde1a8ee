/*
 * A thin wrapper that passes its three arguments unchanged, in order, to LabeledVoiceprintCard.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.VoiceprintInfo

@Composable
internal fun LabeledVoiceprintCardCall(
    voiceprint: VoiceprintInfo,
    onDelete: () -> Unit,
    onClick: () -> Unit
) {
    LabeledVoiceprintCard(voiceprint, onDelete, onClick)
}
