/*
 * Defines the composable lambda used as the knowledge-graph header card's body: an icon-and-title
 * row above a one-line description, all inside 16dp padding. It holds no state and reads only the
 * Material theme, so it recomposes only when the theme changes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountTree
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The knowledge graph tab's header card body (GrowthCenterLambda10's Card content), written in the
 * form of GrowthCenterLambda12 with the title and line of the overview's 知识图谱 entry.
 */
internal val GrowthCenterLambda9: @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(16.dp)) {
        // The icon and title are centered on each other vertically, whatever the title's line
        // height.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The null content description leaves the decorative icon unannounced, since the title
            // beside it names the entry.
            Icon(Icons.Default.AccountTree, null, tint = MaterialTheme.colorScheme.primary)
            Spacer(modifier = Modifier.width(8.dp))
            Text("知识图谱", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        }
        // An 8dp gap separates the title row from the description.
        Spacer(modifier = Modifier.height(8.dp))
        // The description uses onSurfaceVariant and bodySmall so it reads as secondary to the
        // title.
        Text("实体关系网络", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
