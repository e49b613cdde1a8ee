/*
 * Renders the transcription step as a centred column. It shows a spinner, the phase title, a bar
 * and a percentage for the overall progress, and optional detail text. A last line names the
 * transcription engine in use. The title, progress and detail are fixed when the object is built.
 * The engine line reads the shared UI state during composition and so follows its flags.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.AudioImportUiState

/**
 * phaseTitle, totalProgress and progressDetail are snapshots, so showing new values takes a new
 * instance. uiState, in contrast, is read each time invoke composes.
 */
class TranscribingStepContent(
    private val phaseTitle: String,
    private val totalProgress: Float,
    private val progressDetail: String?,
    private val uiState: State<AudioImportUiState>
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(modifier = Modifier.size(40.dp))
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = phaseTitle,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The lambda always returns the same captured number, so the bar moves only when a new
            // instance brings a new value.
            LinearProgressIndicator(
                progress = TotalProgressLambda(totalProgress),
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(6.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The fraction is truncated, not rounded. A progress of 0.456 becomes 45.6 and
                // shows as 45%, and 0.999 shows as 99%.
                Text(
                    text = "${(totalProgress * 100).toInt()}%",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
                // With no detail, the row holds only the percentage, which SpaceBetween leaves at
                // the start.
                if (progressDetail != null) {
                    Text(
                        text = progressDetail,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Order matters: isLocalFallback is checked before isCloudTranscription, so a fallback
            // is shown in the error colour even if the cloud flag is also set.
            val (sourceText, sourceColor) = when {
                uiState.value.isLocalFallback -> "已切换本地转写引擎" to MaterialTheme.colorScheme.error
                // The cloud line uses the primary colour. With neither flag set, the neutral
                // local-engine line uses onSurfaceVariant.
                uiState.value.isCloudTranscription -> "星辰云端转写（含话者分离）" to MaterialTheme.colorScheme.primary
                else -> "本地转写引擎" to MaterialTheme.colorScheme.onSurfaceVariant
            }
            Text(
                text = sourceText,
                color = sourceColor,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
