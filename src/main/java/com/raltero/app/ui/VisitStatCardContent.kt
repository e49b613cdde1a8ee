/*
 * Renders one VisitStat as a Material 3 card. VisitStatCard supplies the Card, whose content
 * lambda has a ColumnScope receiver, which lets the private extension VisitStatCardContent be
 * called inside it. The content stacks a header row (icon, names, badge) above a row of five count
 * chips, all read directly from the stat.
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.VisitStat

@Composable
fun VisitStatCard(stat: VisitStat) {
    Card { VisitStatCardContent(stat) }
}

@Composable
private fun ColumnScope.VisitStatCardContent(stat: VisitStat) {
    Column(Modifier.padding(14.dp), Arrangement.Top, Alignment.Start) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A 28dp circle filled with the primary colour at 12% alpha, centring a 16dp icon
            // tinted the same colour.
            Box(
                Modifier.size(28.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary.copy(alpha = .12f)),
                Alignment.Center
            ) {
                // A null content description marks the icon as decorative, so accessibility
                // services skip it.
                Icon(Icons.Filled.Groups, null, Modifier.size(16.dp), tint = MaterialTheme.colorScheme.primary)
            }
            Spacer(Modifier.width(8.dp))
            // Weight 1f gives the two names whatever width remains after the icon, spacer and
            // badge are measured, so long names wrap instead of pushing the badge off the row.
            Column(Modifier.weight(1f)) {
                Text(stat.department, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                Text(stat.orgName, color = MaterialTheme.colorScheme.outline, fontSize = 11.sp)
            }
            // The badge uses tertiaryContainer only when excellentVisits is positive; zero or less
            // keeps surfaceVariant. VisitStatCardLambda(stat) returns a composable that is invoked
            // immediately as the badge content.
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = if (stat.excellentVisits > 0) MaterialTheme.colorScheme.tertiaryContainer else MaterialTheme.colorScheme.surfaceVariant,
            ) { VisitStatCardLambda(stat)() }
        }
        Spacer(Modifier.height(10.dp))
        // SpaceEvenly puts equal gaps before, between and after the five chips.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            StatChip("总拜访", "${stat.totalVisits}")
            StatChip("模拟", "${stat.practiceVisits}")
            StatChip("正式", "${stat.normalVisits}")
            StatChip("人数", "${stat.visitorCount}")
            // The average duration gets an "s" suffix, so a value of 95 shows as "95s".
            StatChip("均时", "${stat.avgDuration}s")
        }
    }
}
