/*
 * Renders the conversation-overview card: a header row, then labelled rows for scene,
 * participants, duration and turn count read from a loosely typed map, and finally a numbered list
 * of key topics. Each field is read with a safe cast and a default, so a missing key or a value of
 * the wrong type hides that row instead of throwing. Rows always come out in this fixed order,
 * whatever order the map holds.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import icons.ReportIcons

@Composable
fun ColumnScope.OverviewSection(overview: Map<String, Any?>) {
    Column(modifier = Modifier.padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(ReportIcons.overviewIcon(), contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(4.dp))
            Text("沟通概要", color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        }
        Spacer(Modifier.height(10.dp))

        // Missing or non-String values fall back to "", which the isNotBlank checks below then
        // hide along with whitespace-only text.
        val scene = overview["scene"] as? String ?: ""
        val participants = overview["participants"] as? String ?: ""
        val durationText = overview["duration_text"] as? String ?: ""
        // Any Number is accepted, so a decoded 4.0 and a Long 4 both show as 4; toInt truncates,
        // so 2.7 shows as 2, and zero or negative counts hide the row.
        val turnCount = (overview["turn_count"] as? Number)?.toInt() ?: 0
        // Elements stay untyped and are rendered through a string template, so a null topic prints
        // as "null".
        val keyTopics = overview["key_topics"] as? List<*> ?: emptyList<Any>()

        if (scene.isNotBlank()) ReportRow("场景", scene)
        if (participants.isNotBlank()) ReportRow("参与人", participants)
        if (durationText.isNotBlank()) ReportRow("时长", durationText)
        if (turnCount > 0) ReportRow("对话轮次", turnCount.toString())

        // The sub-heading and its spacers are emitted only when at least one topic exists, so an
        // empty list leaves no gap.
        if (keyTopics.isNotEmpty()) {
            Spacer(Modifier.height(6.dp))
            Text("关键话题", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(4.dp))
            // Numbering is 1-based from the index, e.g. a list of "price" and "delivery" yields
            // "1. price" and "2. delivery".
            keyTopics.forEachIndexed { idx, topic ->
                Text("${idx + 1}. $topic", color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp, lineHeight = 19.sp)
            }
        }
    }
}
