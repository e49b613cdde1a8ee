/*
 * Renders a one-row card header for a numbered follow-up report as a composable lambda over a
 * ColumnScope. A primary-tinted replay icon sits beside a bold heading that embeds followUpNumber.
 * When followUpTime is present, it is pushed to the row's far end.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class FollowUpCardContent(
    private val followUpNumber: Int,
    private val followUpTime: String,
) : @Composable
(ColumnScope) -> Unit {
    @Composable
    override fun invoke(cardScope: ColumnScope) {
        // Both colours are read once, so the icon and the heading share the same primary tint.
        val primaryColor = MaterialTheme.colorScheme.primary
        val timeColor = MaterialTheme.colorScheme.onSurfaceVariant
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            // A null content description gives the icon no accessibility label; the heading text
            // next to it carries the meaning.
            Icon(Icons.Filled.Replay, null, Modifier.size(20.dp), tint = primaryColor)
            Spacer(Modifier.width(8.dp))
            Text(
                "第${followUpNumber}次沟通补充报告",
                color = primaryColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // A blank or whitespace-only time drops both the spacer and the time text, so the row
            // ends after the heading.
            if (followUpTime.isNotBlank()) {
                // Inside Row, weight(1f) lets this spacer take all leftover width, which pushes
                // the time to the end.
                Spacer(Modifier.weight(1f))
                Text(followUpTime, color = timeColor, fontSize = 12.sp)
            }
        }
    }
}
