/*
 * Lays out one voiceprint card row: a person icon, a text column and a delete icon. The column
 * shows the speaker name, a one-line summary and, when no embedding exists, a warning line. The
 * delete icon only sets the shared showDeleteConfirm flag to true; whoever owns that flag shows
 * the dialog, and the dialog buttons set it back to false.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.raltero.app.data.VoiceprintInfo

/* Card body: speaker name, sample details and a delete button that opens the confirmation. */
@Composable
internal fun ColumnScope.LabeledVoiceprintCardContent(
    voiceprint: VoiceprintInfo,
    showDeleteConfirm: MutableState<Boolean>
) {
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.Person,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(Modifier.width(12.dp))
        // Weight 1f gives the text the leftover width, so the delete button keeps its place. Long
        // names are cut to one line with an ellipsis.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = voiceprint.speakerName,
                style = MaterialTheme.typography.titleSmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // Segments are appended in a fixed order, each after a middle-dot separator, so the
            // timestamp always comes last. Example: sampleCount 3, sourceType discovered, org X
            // and a blank title give the count, the auto-discovered tag, X, then the formatted
            // updatedAt.
            val details = buildString {
                append("采样" + voiceprint.sampleCount + "次")
                if (voiceprint.sourceType == "discovered") {
                    append(" · 自动发现")
                }
                // Blank values are filtered out, so the full-width slash appears only when both
                // org and title are present. The whole segment is skipped when both are blank.
                if (voiceprint.org.isNotBlank() || voiceprint.title.isNotBlank()) {
                    append(" · ")
                    append(listOf(voiceprint.org, voiceprint.title).filter { it.isNotBlank() }.joinToString("／"))
                }
                append(" · " + formatTimestamp(voiceprint.updatedAt))
            }
            Text(
                text = details,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // Voiceprints without an embedding are shown but never matched
            if (voiceprint.embedding == null) {
                Text(
                    text = "无特征向量（仅展示，不参与匹配）",
                    color = MaterialTheme.colorScheme.error.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        // This only asks for confirmation; nothing is deleted here.
        IconButton(onClick = { showDeleteConfirm.value = true }) {
            VoiceprintManageScreenLambda18()
        }
    }
}
