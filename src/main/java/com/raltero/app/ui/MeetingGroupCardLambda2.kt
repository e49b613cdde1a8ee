/*
 * Draws a meeting group card as a column. It shows a title row with an icon, the scene name and
 * the creation date, then an optional summary of up to two lines. Below that come count badges for
 * decisions and key points, and a right-aligned 查看详情 prompt with a chevron. All text and counts
 * come from the captured group, and the date comes from the captured formatter.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.EventNote
import com.raltero.app.viewmodel.MeetingGroup
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 显示会议组卡片的 Composable lambda 包装类。
 */
@Suppress("FunctionName")
internal class MeetingGroupCardLambda2(
    private val group: MeetingGroup,
    private val df: SimpleDateFormat,
) {
    @Composable
    fun Content() {
        Column(modifier = Modifier.padding(16.dp)) {
            // createdAt is passed to Date(long), so it is read as milliseconds since the epoch. It
            // is formatted with the captured pattern and zone on every recomposition.
            val dateText = df.format(Date(group.createdAt))

            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.EventNote,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = com.raltero.app.ui.wordColor(),
                )
                Spacer(Modifier.width(8.dp))
                // Weight 1f lets the scene name take the remaining width, which pushes the date to
                // the end of the row.
                Text(text = group.sceneName, modifier = Modifier.weight(1f), color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Text(text = dateText, color = otherErrorColor(), fontSize = 12.sp)
            }
            Spacer(Modifier.height(8.dp))
            // The summary and its trailing 8dp spacer appear together, so a blank summary leaves
            // no extra gap. A long summary is cut off after two lines.
            if (group.summary.isNotBlank()) {
                Text(text = group.summary, color = otherErrorColor(), fontSize = 13.sp, maxLines = 2)
                Spacer(Modifier.height(8.dp))
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each badge shows the size of its list. For example, three decisions and no key
                // points give only a 决策 3 badge. If both lists are empty, the row is still placed
                // but has no children.
                if (group.decisions.isNotEmpty()) {
                    SummaryBadge("决策 ${group.decisions.size}", com.raltero.app.ui.wordColor())
                }
                if (group.keyPoints.isNotEmpty()) {
                    SummaryBadge("要点 ${group.keyPoints.size}", com.raltero.app.ui.pouchTint())
                }
            }
            Spacer(Modifier.height(4.dp))
            // fillMaxWidth together with Arrangement.End right-aligns the prompt and chevron
            // across the card.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = "查看详情", color = com.raltero.app.ui.wordColor(), fontSize = 12.sp)
                Icon(
                    imageVector = Icons.Filled.ChevronRight,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = com.raltero.app.ui.wordColor(),
                )
            }
        }
    }
}
