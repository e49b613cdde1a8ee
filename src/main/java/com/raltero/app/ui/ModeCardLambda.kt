/*
 * Lays out a centered mode tile: a 40dp circle holding the icon, then the title and a smaller
 * subtitle beneath it. The selected flag drives the circle, icon and title colors. When it is
 * true, the circle fills with accentColor, the icon turns white and the title takes accentColor.
 * When it is false, they fall back to the theme's surfaceVariant, onSurfaceVariant and onSurface.
 * The subtitle always uses onSurfaceVariant, whatever the selection.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class ModeCardLambda(
    private val selected: Boolean,
    private val accentColor: Color,
    private val title: String,
    private val subtitle: String,
    private val icon: ImageVector
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // horizontalAlignment centers the circle, the title and the subtitle across the column's
        // width.
        Column(
            modifier = Modifier.padding(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(
                        if (selected) accentColor else MaterialTheme.colorScheme.surfaceVariant,
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = if (selected) Color.White else MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(8.dp))
            // The color is computed after the circle is drawn, and only the title uses it, so the
            // subtitle below keeps its own color in both states.
            val contentColor = if (selected) accentColor else MaterialTheme.colorScheme.onSurface
            Text(title, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, color = contentColor)
            Spacer(modifier = Modifier.height(4.dp))
            // TextAlign.Center is needed because the column only centers the Text as a whole, and
            // a subtitle that wraps would otherwise align each line to the start.
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 11.sp,
                lineHeight = 15.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
