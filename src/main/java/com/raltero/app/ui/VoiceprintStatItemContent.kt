package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Holds a fixed label and value and forwards both unchanged to VoiceprintStatItem.
 */
internal class VoiceprintStatItemContent(
    private val label: String,
    private val value: String,
) {
    @Composable
    operator fun invoke() {
        VoiceprintStatItem(label, value)
    }
}
