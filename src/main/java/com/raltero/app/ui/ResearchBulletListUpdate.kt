/*
 * Draws a bold heading in iconColor followed by one row per string in items, each row holding a
 * small faded hollow-circle marker and text that fills the rest of the width. An empty list
 * renders only the heading. It overloads ResearchItem, and a List argument selects this variant.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// 带标题的调研条目（列表内容）
@Composable
internal fun ResearchItem(
    label: String,
    items: List<String>,
    iconColor: Color = MaterialTheme.colorScheme.primary
) {
    // The heading and rows go straight into the caller's layout with no wrapping Column, so the
    // caller's container decides how they stack.
    Text(label, style = MaterialTheme.typography.labelMedium,
        fontWeight = FontWeight.Bold, color = iconColor)
    items.forEach { item ->
        Row(modifier = Modifier.padding(start = 4.dp, top = 2.dp)) {
            Icon(Icons.Outlined.RadioButtonUnchecked, contentDescription = null,
                modifier = Modifier.size(8.dp).padding(top = 4.dp),
                tint = iconColor.copy(alpha = 0.5f))
            Text(item, style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.weight(1f))
        }
    }
}
