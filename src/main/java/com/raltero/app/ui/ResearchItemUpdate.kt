/*
 * This text variant of ResearchItem is chosen when the second argument is a String. It shows a
 * bold label in iconColor above body text, indented 10dp, and the single weighted Column makes the
 * block fill the available width.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// 带标题的调研条目（文本内容）
@Composable
internal fun ResearchItem(
    label: String,
    content: String,
    iconColor: Color = MaterialTheme.colorScheme.primary
) {
    Row(verticalAlignment = Alignment.Top) {
        Column(modifier = Modifier.weight(1f).padding(start = 10.dp)) {
            Text(label, style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.Bold, color = iconColor)
            // No color is passed, so the body text keeps the theme's default color, unlike the
            // label.
            Text(content, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
