/*
 * Draws the platform-wide summary card: a header row with a primary-tinted dashboard icon and bold
 * title, then one full-width row of four metric columns. Counts are shown with toString, and the
 * two durations are turned into text by the caller-supplied formatDuration. Each column gets its
 * label, value text and a third string, which is empty for both durations.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 总览数据卡：4列统计 */
class OverviewCardContent1(private val totalUsers: Int, private val formatDuration: (Int) -> String, private val totalTtsSeconds: Int, private val totalCommSeconds: Int, private val totalSessions: Int) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Dashboard, null, tint = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.width(8.dp))
                Text("全平台概览", fontWeight = FontWeight.Bold, fontSize = 16.sp)
            }
            Spacer(Modifier.height(12.dp))
            // SpaceEvenly splits the spare width equally around the four columns, so they stay
            // spread across the card whatever their text lengths.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                showMetricColumn("用户数", totalUsers.toString(), "人")
                // The value is in seconds and its exact text depends entirely on the injected
                // formatDuration; the third argument is left empty for both durations.
                showMetricColumn("TTS时长", formatDuration(totalTtsSeconds), "")
                showMetricColumn("沟通时长", formatDuration(totalCommSeconds), "")
                // The session count is plain integer text, so 0 shows as "0" rather than being
                // hidden.
                showMetricColumn("会话数", totalSessions.toString(), "条")
            }
        }
    }
}
