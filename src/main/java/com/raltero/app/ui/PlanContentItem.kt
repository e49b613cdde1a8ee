/*
 * Draws a card that sums up a list of skill score records as five labeled progress rows, one for
 * each scoring field. For each fixed field key, it averages that field over all records. It then
 * draws a bar and a one-decimal number in the color looked up for that key. Labels and colors come
 * from caller-supplied maps keyed by the same strings, and a missing label falls back to the key
 * itself.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun PlanContentItem(
    skillRecords: List<com.raltero.app.data.SkillScoreRecord>,
    dimColors: Map<String, Color>,
    dimLabels: Map<String, String>,
) {
    // This list sets the row order. Each key must match a branch of the when below, or that row
    // averages to 0.0.
    val dims = listOf("opening", "discovery", "recommendation", "objection", "closing")
    Card(shape = RoundedCornerShape(12.dp)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                "当前能力快照",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(8.dp))
            // Each row averages one field over all records. With an empty list, the row shows
            // 0.0 on both the bar and the number.
            dims.forEach { d ->
                val avg = skillRecords.map { r ->
                    when (d) {
                        "opening" -> r.opening; "discovery" -> r.discovery
                        "recommendation" -> r.recommendation; "objection" -> r.objection
                        "closing" -> r.closing; else -> 0.0
                    }
                }.average().let { if (it.isNaN()) 0.0 else it }
                // A key missing from dimColors gives Color.Unspecified, which is then used for the
                // bar, its 15% alpha track and the number.
                val color = dimColors[d] ?: Color.Unspecified
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(dimLabels[d] ?: d, fontSize = 12.sp, modifier = Modifier.width(72.dp))
                    // The raw average is passed as the fraction of the bar to fill, so an average
                    // of 0.72 fills about 72% of the remaining width.
                    LinearProgressIndicator(
                        progress = { avg.toFloat() },
                        modifier = Modifier.weight(1f).height(6.dp).clip(RoundedCornerShape(3.dp)),
                        color = color,
                        trackColor = color.copy(alpha = 0.15f),
                    )
                    Spacer(Modifier.width(8.dp))
                    // The number is rounded to one decimal, so 3.46 shows as "3.5". Formatting
                    // uses the default locale, so the decimal mark may be a comma.
                    Text("%.1f".format(avg), fontSize = 11.sp, color = color, fontWeight = FontWeight.Medium, modifier = Modifier.width(28.dp))
                }
            }
        }
    }
}
