/*
 * Builds the voice control bar: a listening toggle beside hint text and, while listening, the
 * recognized phrase. Colors, labels and accessibility text all follow the listening flag. Taps go
 * straight to onToggle, so the bar changes only after the caller flips that flag and recomposes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

internal fun voiceControlBarContent(
    listening: Boolean,
    onToggle: () -> Unit,
    heardText: String
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // While listening, the toggle is shown in the error color so it reads as "stop".
            val colors = if (listening) {
                ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
            } else {
                ButtonDefaults.buttonColors()
            }
            // Remembered for each listening value, so the semantics label is rebuilt only when
            // listening flips.
            val label = remember(listening) { VoiceToggleSemanticsLabel(listening) }
            // The button text comes from voiceToggleButtonContent with the same flag, so the
            // visible label and the description change together.
            Button(
                onClick = onToggle,
                modifier = Modifier.semantics(properties = label),
                colors = colors,
                content = voiceToggleButtonContent(listening)
            )
            // A weight of 1 gives this column the row width left over after the button.
            Column(modifier = Modifier.weight(1f)) {
                // While listening, the hint lists the spoken commands; otherwise it invites a tap.
                val text = if (listening) {
                    "正在聆听，请说：拍照 / 打开地图 / 切换模式 / 朗读"
                } else {
                    "点击开启语音指令，动口不动手"
                }
                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelMedium
                )
                // Shown only while listening and when the text is not blank. It is limited to one
                // line, so a long phrase is cut off.
                if (listening && heardText.isNotBlank()) {
                    Text(
                        text = "识别到：$heardText",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
