/*
 * Renders a label-value statistic as a centered column. The class holds both strings and forwards
 * them to VoiceprintStatItem when it is invoked inside a composition.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight

internal class VoiceprintStatItemContent(
    private val label: String,
    private val value: String,
) {
    @Composable
    operator fun invoke() {
        VoiceprintStatItem(label, value)
    }
}

/** One voiceprint statistic: the value large, its label below (written from VoiceprintStatItemContent's call). */
@Composable
internal fun VoiceprintStatItem(label: String, value: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Sizes come from the theme's titleMedium and labelSmall styles rather than fixed sp
        // values, so both lines follow the app's typography.
        Text(value, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
