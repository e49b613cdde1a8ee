/*
 * Lays out a quick-entry card's content from top to bottom: a tinted icon, a label and a gray
 * description, all inside a nested Column padded by 12dp.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
private fun ColumnScope.QuickEntryCardLambda(
    icon: ImageVector,
    iconTint: Color,
    label: String,
    desc: String
) {
                // The ColumnScope receiver only limits where this can be called, while the inner
                // Column adds its own 12dp padding on every side.
                Column(
                    modifier = Modifier.padding(12.dp)
                ) {
                    // A null contentDescription makes accessibility services skip the icon, so the
                    // label text describes the entry.
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        tint = iconTint
                    )
                    // 12dp padding, a 28dp icon and this 8dp gap place the label 48dp below the
                    // top.
                    Spacer(Modifier.height(8.dp))
                    Text(
                        label,
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.Medium
                    )
                    // The description sits directly under the label, with no spacer between them.
                    Text(
                        desc,
                        style = MaterialTheme.typography.bodySmall,
                        color = Color.Gray
                    )
                }
}
