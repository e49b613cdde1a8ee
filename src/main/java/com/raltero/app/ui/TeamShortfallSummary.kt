/*
 * Renders the team overview card: a round group icon, a title and the member count, then either a
 * radar chart of team averages or a placeholder line. It only reads uiState.value, so Compose
 * redraws it whenever loadTeamShortfalls writes a new state.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun TeamShortfallSummary(uiState: MutableState<TeamShortfallUiState>) {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) { Box(modifier = Modifier.size(32.dp).background(MaterialTheme.colorScheme.primary,
            CircleShape), contentAlignment = Alignment.Center) { Icon(Icons.Default.Groups, null, modifier = Modifier.size(18.dp), tint = Color.White) }
                // The weighted spacer takes the remaining width, pushing the member count to the
                // end of the row.
                Spacer(Modifier.width(8.dp)); Text("团队整体能力", fontSize = 16.sp, fontWeight = FontWeight.Bold); Spacer(Modifier.weight(1f))
                // This counts the summaries kept after members without a userId were dropped, not
                // the raw server list.
                Text("${uiState.value.memberSummaries.size} 人", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp) }
        Spacer(Modifier.height(12.dp))

        // The loader writes teamAverage only after a load that returns members, and then it holds
        // all five skill keys.
        if (uiState.value.teamAverage.isNotEmpty()) {
            // 使用雷达图展示团队能力
            RadarChart(
                data = uiState.value.teamAverage.mapValues { it.value as Number }.toList(),
                maxValue = 10.0,
                modifier = Modifier.fillMaxWidth().height(220.dp)
            )
        } else {
            Text("暂无能力数据", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
        }
    }
}
