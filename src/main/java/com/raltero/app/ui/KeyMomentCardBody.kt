/*
 * Builds the body of a key-moment card: a header row with a tinted icon and a type label, then the
 * moment text, then an optional dimmed analysis paragraph. The returned lambda ignores its
 * ColumnScope receiver and lays everything out in its own padded Column.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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

fun keyMomentCardBody(
    moment: String,
    analysis: String,
    icon: ImageVector,
    accentColor: Color,
    typeLabel: String
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(12.dp)) {
        // Centres the 14dp icon vertically against the 11sp bold label.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = accentColor)
            Spacer(Modifier.width(4.dp))
            Text(text = typeLabel, color = accentColor, fontSize = 11.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.height(6.dp))
        Text(
            moment,
            fontSize = 13.sp,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Medium,
            lineHeight = 19.sp
        )
        // A blank or whitespace-only analysis skips both the spacer and the text, so the card ends
        // right after the moment.
        if (analysis.isNotBlank()) {
            Spacer(Modifier.height(6.dp))
            // Alpha 0.7 dims the onSurface colour, so the analysis reads as secondary to the
            // moment.
            Text(
                analysis,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                fontSize = 12.sp,
                lineHeight = 18.sp
            )
        }
    }
}
