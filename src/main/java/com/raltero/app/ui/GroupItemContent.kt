/*
 * Draws a tappable header for one grade group: a tinted icon badge, the group label, its grade
 * count and an arrow for the expanded state. Tapping anywhere in the row calls
 * toggleGroupExpanded, which writes to the snapshot map; because the arrow reads that same map,
 * the header recomposes with the new direction.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun GroupHeader(
    group: GradeGroup,
    expandedStates: SnapshotStateMap<String, Boolean>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { toggleGroupExpanded(expandedStates, group) }
            .padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(26.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(group.color.toULong()).copy(alpha = 0.16f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(group.icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color(group.color.toULong()))
        }
        Spacer(Modifier.width(8.dp))
        Text(group.label, color = Color(group.color.toULong()), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.width(8.dp))
        // count() walks the range, so a range of 1..6 shows "6 个年级".
        Text(
            "${group.range.count()} 个年级",
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
            fontSize = 11.sp,
        )
        Spacer(Modifier.weight(1f))
        // The arrow points up only when the map holds true for the label; a missing entry shows
        // the down arrow.
        Icon(
            if (expandedStates[group.label] == true) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
        )
    }
}
