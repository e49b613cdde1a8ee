/*
 * Renders the header block for the organization best-practices section: a row with a star icon and
 * a bold title, then a muted explanatory sentence, all inside 16 dp padding. The ColumnScope
 * receiver suits a Card content slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star

internal val GrowthCenterLambda12: @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(16.dp)) {
        // Vertical centering aligns the default-size icon with the titleMedium text line.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Star, null, tint = MaterialTheme.colorScheme.secondary)
            // This 8 dp horizontal gap separates icon from title, and the later 8 dp vertical gap
            // separates the row from the description.
            Spacer(modifier = Modifier.width(8.dp))
            Text("组织最佳实践", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        }
        Spacer(modifier = Modifier.height(8.dp))
        // onSurfaceVariant keeps the description lower in contrast than the title, which uses the
        // default text color.
        Text("团队成员共享的可复用经验和成功案例，点击「复用」可应用到自己的知识库", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
