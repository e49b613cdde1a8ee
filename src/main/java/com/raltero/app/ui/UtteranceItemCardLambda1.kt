/*
 * Renders the body of one speaker utterance card: the text, clipped to four lines, then a row with
 * a time label at the start and the role at the end when there is one. The instance holds the
 * utterance and is invoked with the enclosing ColumnScope, which it does not use; it lays out its
 * own padded Column instead.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.raltero.app.data.SpeakerUtterance

internal class UtteranceItemCardLambda1(
    private val utterance: SpeakerUtterance,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(12.dp)) {
            // Blank or whitespace-only text falls back to a fixed placeholder, so the card is
            // never empty; long text is cut after four lines with an ellipsis.
            Text(
                text = utterance.text.ifBlank { "（无文本内容）" },
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(modifier = Modifier.height(6.dp))
            // SpaceBetween pushes the time label to the start and the role to the end; with no
            // role, the time label sits alone at the start.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A startTimeMs of zero or less counts as unknown: 0 shows
                // formatDateTime(createdAt), while 1500 shows formatTimeMs of the start and end
                // joined by a dash.
                Text(
                    // Time range within the recording when known, otherwise the creation time
                    text = if (utterance.startTimeMs > 0L)
                        "${formatTimeMs(utterance.startTimeMs)} - ${formatTimeMs(utterance.endTimeMs)}"
                    else
                        formatDateTime(utterance.createdAt),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                )
                // Only an empty role is skipped; a role made of spaces is still drawn.
                if (utterance.role.isNotEmpty()) {
                    Text(
                        text = utterance.role,
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.primary.copy(alpha = 0.7f),
                    )
                }
            }
        }
    }
}
