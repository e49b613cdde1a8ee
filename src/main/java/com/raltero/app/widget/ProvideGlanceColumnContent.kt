/*
 * Draws the widget's text: a bold title in the theme's primary color, then today's due review
 * count and today's session count in onSurface. They are separated by 8 dp and 4 dp spacers. Both
 * counts are fixed when the object is built, so new numbers need a new instance from the caller.
 * Colors come from GlanceTheme, so this must be invoked beneath a GlanceTheme block.
 */
package com.raltero.app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

internal class ProvideGlanceColumnContent(
    private val reviewCount: Int,
    private val sessionCount: Int
) {
    @Composable
    operator fun invoke(column: ColumnScope) {
        Text(
            text = "随身Agent",
            style = TextStyle(
                color = GlanceTheme.colors.primary,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(modifier = GlanceModifier.height(8.dp))
        // The count is inserted as given, so a failed query that returned 0 shows as 0.
        Text(
            text = "今日待复习: $reviewCount 题",
            style = TextStyle(
                color = GlanceTheme.colors.onSurface
            )
        )
        Spacer(modifier = GlanceModifier.height(4.dp))
        Text(
            text = "今日沟通: $sessionCount 次",
            style = TextStyle(
                color = GlanceTheme.colors.onSurface
            )
        )
    }
}
