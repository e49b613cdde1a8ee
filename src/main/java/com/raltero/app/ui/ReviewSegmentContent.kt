/*
 * Renders one review segment as a header row above its text, where the caller supplies the play
 * state and owns labelSpeakerId. The header shows a play or stop icon, a colour-coded speaker tag,
 * the start time and, while playing, a badge. Tapping the tag is the only place this code writes
 * the shared speaker selection.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.EditableSegment

/**
 * Content of a list item for the review screen.
 * Shows play state icon, speaker tag, start time and text.
 */
@Composable
internal fun ReviewSegmentContent(
    seg: EditableSegment,
    isThisPlaying: Boolean,
    labelSpeakerId: MutableState<Int?>,
) {
    Column(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and its tint switch together with isThisPlaying, so the tertiary colour
            // matches the badge shown at the end of the row.
            Icon(
                imageVector = if (isThisPlaying) Icons.Filled.Stop else Icons.Filled.PlayArrow,
                contentDescription = if (isThisPlaying) "停止播放" else "点击播放",
                modifier = Modifier.size(16.dp),
                tint = if (isThisPlaying) MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.onSurfaceVariant,
            )

            Spacer(Modifier.width(4.dp))

            // Three accent colours cycle by speaker. Kotlin's % keeps the sign, so speakerId must
            // be non-negative for the index to stay in range.
            val colors = listOf(
                MaterialTheme.colorScheme.primary,
                MaterialTheme.colorScheme.secondary,
                MaterialTheme.colorScheme.tertiary,
            )
            // For example, speaker 4 gives 4 % 3 = 1, which selects the secondary colour.
            val speakerColor = colors[seg.speakerId % colors.size]
            // Tapping the speaker tag selects this speaker for labeling
            val onLabelClick = remember(seg) { { labelSpeakerId.value = seg.speakerId } }
            Surface(
                modifier = Modifier.clickable(onClick = onLabelClick),
                shape = RoundedCornerShape(4.dp),
                color = speakerColor.copy(alpha = 0.15f),
            ) {
                // Speaker ids are zero-based but displayed one-based, so id 0 shows as "1".
                Text(
                    text = "${seg.speakerId + 1}",
                    color = speakerColor,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                )
            }

            Spacer(Modifier.width(6.dp))

            // Integer division truncates the milliseconds. For example, 125900 ms becomes 125 s,
            // which shows as 02:05.
            val totalSec = seg.startMs / 1000
            // Minutes are not wrapped into hours, so 3725 s shows as 62:05. The %02d format only
            // pads to at least two digits.
            val min = totalSec / 60
            val sec = totalSec % 60
            Text(
                text = "%02d:%02d".format(min, sec),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                style = MaterialTheme.typography.labelSmall,
            )

            if (isThisPlaying) {
                // The weighted spacer takes the leftover row width and pushes the badge to the
                // end. It exists only while the segment is playing.
                Spacer(Modifier.weight(1f))
                Text(
                    "正在播放",
                    color = MaterialTheme.colorScheme.tertiary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }

        Spacer(Modifier.height(2.dp))

        // Long transcripts are cut at five lines with an ellipsis, which keeps rows to a bounded
        // height.
        Text(
            seg.text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 5,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
