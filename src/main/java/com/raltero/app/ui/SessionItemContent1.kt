/*
 * Draws one session row: a round, lightly tinted chat icon, then a column that takes the remaining
 * width. The column's first line holds the scene name and a type badge, and its second holds the
 * creation time, formatted duration and message count. The badge colour uses the same "practice"
 * test as SessionItemBadgeText, so colour and label always agree.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChatBubble
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.SessionBrief

class SessionItemContent1(private val session: SessionBrief, private val formatDuration: (Int) -> String) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Clipping to CircleShape before background keeps the 12%-alpha primary fill inside
            // the 34dp circle; with the order reversed the fill would be a square.
            Box(
                modifier = Modifier.size(34.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.Filled.ChatBubble,
                    null,
                    tint = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.size(16.dp)
                )
            }
            Spacer(Modifier.width(10.dp))
            // weight(1f) gives this column the width left after the icon and spacer, which is what
            // lets the ellipsis on long text take effect.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // An empty sceneName falls back to "通用沟通", so the row never has a blank title.
                    Text(
                        session.sceneName.ifEmpty { "通用沟通" },
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(Modifier.width(6.dp))
                    Surface(
                        shape = RoundedCornerShape(4.dp),
                        color = if (session.sessionType == "practice") MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
                    ) {
                        // Builds the badge object and invokes it straight away inside the Surface.
                        SessionItemBadgeText(session)()
                    }
                }
                val createdAt = session.createdAtStr
                Text(
                    buildString {
                        // Both the time and its separator are skipped when createdAt is empty. For
                        // createdAt "T", a duration formatted as "D" and 3 messages, the line
                        // reads "T · D · 3条消息"; with an empty createdAt it reads "D · 3条消息".
                        if (createdAt.isNotEmpty()) append(createdAt)
                        if (createdAt.isNotEmpty()) append(" · ")
                        append(formatDuration(session.durationSeconds))
                        append(" · ${session.messageCount}条消息")
                    },
                    fontSize = 11.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
