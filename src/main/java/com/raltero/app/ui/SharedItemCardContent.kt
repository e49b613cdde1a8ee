/*
 * Draws the body of a shared-item card as one full-width row: a tinted circular share icon, a
 * weighted text column, and a trailing arrow. The class holds a single OrgShareItem and exposes
 * its layout as a ColumnScope extension invoke, so a caller has to run it with a ColumnScope
 * receiver, for example inside with(content) { invoke() }. All text comes from the item's fields;
 * only the title and the type badge are derived, by falling back on empty or unrecognised values.
 * No click handler is attached anywhere in this layout.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Share
import com.raltero.app.data.OrgShareItem

internal class SharedItemCardContent(
    private val item: OrgShareItem,
) {
    /**
     * Being a member extension on ColumnScope, this can only be called where a ColumnScope
     * receiver is in scope, although the Row it emits uses no ColumnScope-specific modifier.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Header row
        Row(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon
            Box(
                modifier = Modifier.size(40.dp).clip(CircleShape)
                    .background(MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.5f)),
                contentAlignment = Alignment.Center,
            ) {
                // A null contentDescription leaves this icon out of accessibility announcements;
                // the texts beside it describe the card.
                Icon(
                    Icons.Default.Share,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.tertiary,
                )
            }

            Spacer(modifier = Modifier.width(12.dp))

            // weight(1f) gives this column all the width left after 14dp padding on each side, the
            // 40dp icon, the 12dp spacer and the 20dp arrow, so long text is squeezed here instead
            // of pushing the arrow out of the row.
            Column(modifier = Modifier.weight(1f)) {
                // Scene name / title
                val title = item.sceneName.ifEmpty { "通用沟通" }
                // ifEmpty above swaps only an empty sceneName for the fixed fallback label; a name
                // made of spaces is shown as is. With maxLines 1 and Ellipsis, a long title is cut
                // to one line ending in an ellipsis.
                Text(
                    title,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                // Sharer + message count
                Text(
                    "${item.sharerName} · ${item.messageCount}条对话",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )

                // The badge maps shareType "session" and "report" to their own labels; any other
                // value, including an empty string, falls into the else branch and shows the
                // combined label.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Type badge
                    val typeLabel = when (item.shareType) {
                        "session" -> "会话"
                        "report" -> "报告"
                        else -> "会话+报告"
                    }
                    // background comes before padding in the chain, so the tinted rounded
                    // rectangle also covers the 6dp horizontal and 2dp vertical inset around the
                    // label.
                    Text(
                        typeLabel,
                        modifier = Modifier
                            .background(
                                MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.3f),
                                RoundedCornerShape(4.dp),
                            )
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        color = MaterialTheme.colorScheme.tertiary,
                        style = MaterialTheme.typography.labelSmall,
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    // Time
                    Text(
                        item.createdAtStr,
                        color = MaterialTheme.colorScheme.outline,
                        fontSize = 11.sp,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }

            // View hint
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "查看详情",
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f),
            )
        }
    }
}
