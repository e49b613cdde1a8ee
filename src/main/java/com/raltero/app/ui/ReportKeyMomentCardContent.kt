/*
 * Draws the body of one key-moment card. It shows a header row with a tinted icon and a bold type
 * label, then the moment text, then an analysis text that is dimmer and optional. Every value
 * comes from the constructor, so each call to invoke draws the same card inside its own
 * 12dp-padded Column.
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

/**
 * accentColor tints both the icon and the type label, so the two always match.
 */
class ReportKeyMomentCardContent(
    private val moment: String,
    private val analysis: String,
    private val icon: ImageVector,
    private val accentColor: Color,
    private val typeLabel: String,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null contentDescription leaves the icon out for screen readers, and the
                // typeLabel text beside it carries the meaning.
                Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = accentColor)
                Spacer(modifier = Modifier.width(4.dp))
                Text(text = typeLabel, fontSize = 11.sp, fontWeight = FontWeight.Bold, color = accentColor)
            }
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = moment,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.onSurface,
                lineHeight = 19.sp,
            )
            // The analysis line is only shown when there is something to show
            if (analysis.isNotBlank()) {
                // The spacer sits inside the check, so a blank analysis such as "  " adds neither
                // the 6dp gap nor an empty line below the moment.
                Spacer(modifier = Modifier.height(6.dp))
                // The 0.7 alpha on onSurface ranks the analysis below the moment text, which uses
                // full opacity.
                Text(
                    text = analysis,
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                    lineHeight = 18.sp,
                )
            }
        }
    }
}
