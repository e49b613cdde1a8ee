/*
 * Renders a card body with a header row and a row of four growth figures read from a string-keyed
 * map. The header puts a tinted icon and a title on the left and a faded note on the far right.
 * The figures row looks up four fixed keys, formats each value as text and passes it to StatItem
 * with a label and a unit. A key that is absent from the map shows as 0.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingUp

/** 近30天成长统计卡片 */
internal class PortraitStatsCard(private val stats: Map<String, Int>) {
    /**
     * The map is a private constructor value, so showing different figures needs a new card
     * instance.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // contentDescription is null, so accessibility services skip the icon and read the
                // title beside it.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.TrendingUp,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text("近30天成长", fontWeight = FontWeight.Bold, fontSize = 14.sp)
                // The weight takes all the space left in the Row, which pushes the note to the
                // right edge.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    "默默记录中",
                    fontSize = 10.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // SpaceEvenly leaves equal gaps between and around the four items across the full
            // width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                StatItem("沟通次数", "${stats["sessions"] ?: 0}", "次")
                // Integer division drops the leftover minutes. For example, 150 minutes shows 2,
                // and any total under 60 shows 0.
                StatItem("沟通时长", "${(stats["durationMin"] ?: 0) / 60}", "小时")
                StatItem("模拟练习", "${stats["practice"] ?: 0}", "次")
                StatItem("知识沉淀", "${stats["knowledge"] ?: 0}", "条")
            }
        }
    }
}
