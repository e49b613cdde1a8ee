/*
 * Draws one tappable row for a single session: a chat icon, the scene name above a preformatted
 * date, an optional duration, then a link label and an arrow. The caller works out the completed
 * flag, the label and the date string, so this class only lays them out. A tap goes to one of two
 * callbacks, chosen by that flag. A row is drawn by constructing the class and then calling it
 * like a function inside a composable scope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.data.Session

/**
 * onOpenSession receives the session id first and the scene name second.
 */
internal class PartnerGroupSessionContent(
    private val session: Session,
    private val isCompleted: Boolean,
    private val onOpenReport: (Session) -> Unit,
    private val onOpenSession: (String, String) -> Unit,
    private val linkText: String,
    private val dateStr: String
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // A completed session hands the whole Session to the report callback. Any
                    // other session passes only its id and scene name. Because clickable comes
                    // before padding, taps on the padding area also count.
                    if (isCompleted) onOpenReport(session) else onOpenSession(session.id, session.sceneName)
                }
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                Icons.Default.ChatBubbleOutline,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
            )
            Spacer(Modifier.width(8.dp))
            // Weight 1 gives the text column all the leftover width, which pushes the duration,
            // link and arrow to the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = session.sceneName.ifBlank { "通用沟通" },
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    text = dateStr,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // A zero or negative duration shows no duration text and no trailing spacer.
            if (session.durationSeconds > 0) {
                // Integer division and remainder split the seconds, so 125 becomes 2 and 5.
                // Seconds are not zero-padded, so 65 shows as 1 and 5.
                Text(
                    text = "${session.durationSeconds / 60}分${session.durationSeconds % 60}秒",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
                Spacer(Modifier.width(8.dp))
            }
            Text(
                text = linkText,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelMedium
            )
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
