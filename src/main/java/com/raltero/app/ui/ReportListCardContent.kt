/*
 * Draws a titled, numbered list card. It shows a header row with a tinted icon and a bold title,
 * then one row per item with a number in the accent colour before the item text. Items appear in
 * list order and are numbered from one. All values come from the constructor.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ReportListCardContent(
    private val items: List<String>,
    private val icon: ImageVector,
    private val effectiveAccentColor: Color,
    private val title: String,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon is decorative because the title text carries its meaning.
                Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = effectiveAccentColor)
                Spacer(modifier = Modifier.width(4.dp))
                Text(text = title, fontSize = 14.sp, fontWeight = FontWeight.Bold, color = effectiveAccentColor)
            }
            Spacer(modifier = Modifier.height(8.dp))
            // withIndex counts from zero, so the label adds one. For items ["A", "B"], the rows
            // read "1. A" and "2. B". An empty list leaves only the header and the 8dp gap.
            for ((index, item) in items.withIndex()) {
                // Top alignment keeps the number level with the first line when a long item wraps.
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp), verticalAlignment = Alignment.Top) {
                    Text(
                        text = "${index + 1}.",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        color = effectiveAccentColor,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The item text takes the theme's onSurface colour, while only the number uses
                    // the accent.
                    Text(
                        text = item,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                    )
                }
            }
        }
    }
}
