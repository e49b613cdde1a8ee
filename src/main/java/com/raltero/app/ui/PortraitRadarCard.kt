/*
 * Renders a skill radar card from the portrait state. A header row shows how many skill records
 * the chart is built from. Each of five skill scores is then averaged across all records, and the
 * resulting map goes through toRadarData into RadarChart. With no records, RadarChart receives an
 * empty map instead of averages.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import com.raltero.app.viewmodel.PortraitUiState

@Composable
fun ColumnScope.PortraitRadarCard(state: State<PortraitUiState>) {
    Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row {
            Icon(Icons.AutoMirrored.Filled.TrendingUp, contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(6.dp))
            Text("能力雷达图", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            // The weighted spacer takes the remaining row width, pushing the session count to the
            // far end.
            Spacer(Modifier.weight(1f))
            // The session count is the size of the same list the averages are computed from, so it
            // matches the chart's sample size.
            Text("基于${state.value.skillRecords.size}次会话", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        Spacer(Modifier.height(8.dp))
        val records = state.value.skillRecords
        // Average score per skill dimension over all recorded sessions
        val averages: Map<String, Double> = if (records.isEmpty()) {
            // An empty map is returned here because average() on an empty list would give NaN for
            // every dimension.
            emptyMap()
        } else {
            // The list fixes which five dimensions appear and their key order; for example,
            // opening scores of 3.0 and 5.0 across two records average to 4.0.
            listOf("opening", "discovery", "recommendation", "objection", "closing").associateWith { key ->
                records.map { record ->
                    when (key) {
                        "objection" -> record.objection
                        "opening" -> record.opening
                        "recommendation" -> record.recommendation
                        "discovery" -> record.discovery
                        "closing" -> record.closing
                        else -> 0.0
                    }
                }.average()
            }
        }
        // Each Double average is upcast to Any to fit the map passed to toRadarData.
        RadarChart(
            data = toRadarData(averages.mapValues { it.value as Any }),
            modifier = Modifier.fillMaxWidth().height(220.dp)
        )
    }
}
