/*
 * Lays out the sample-sentence picker for voiceprint recording: an instruction text, one radio row
 * per sentence, then recording progress and the last result. The chosen sentence lives in the
 * shared selectedSentence index, which SentenceSelectAction writes when a radio button is tapped.
 * Every value is read from uiState during composition, so the list refreshes whenever that state
 * changes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SampleSentenceListContent(
    private val sampleSentences: List<String>,
    private val selectedSentence: MutableState<Int>,
    private val uiState: State<VoiceprintUiState>
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier
        Column {
            Text(
                "请选择一条示例语句朗读，录制约 5 秒。\n如果已有本人声纹，将自动合并增强。",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(modifier.height(12.dp))
            // The position in the list is the stored selection value; for example, tapping the
            // third sentence stores 2.
            sampleSentences.forEachIndexed { index, sentence ->
                Row(modifier = modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    RadioButton(
                        selected = selectedSentence.value == index,
                        onClick = remember(index) { SentenceSelectAction(index, selectedSentence) },
                        enabled = !uiState.value.isRecording
                    )
                    Spacer(modifier.width(4.dp))
                    // weight is available here because this runs in the Row's scope; it gives the
                    // text the remaining width so long sentences wrap.
                    Text(sentence, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                }
            }
            Spacer(modifier.height(8.dp))
            // The progress bar and recordingMessage appear only while recording.
            if (uiState.value.isRecording) {
                LinearProgressIndicator(modifier = modifier.fillMaxWidth())
                Spacer(modifier.height(4.dp))
                Text(
                    uiState.value.recordingMessage,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            val result = uiState.value.recordResult
            if (result != null) {
                Spacer(modifier.height(8.dp))
                // A result is coloured as an error if it contains either failure keyword; any
                // other text uses the primary colour.
                val color = if (result.contains("失败") || result.contains("错误")) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
                Text(result, color = color, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
