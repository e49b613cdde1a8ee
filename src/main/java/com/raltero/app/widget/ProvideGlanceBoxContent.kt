/*
 * Builds the widget body, a full-size column on the theme's surface color with 12 dp padding. The
 * whole area is clickable and opens the app, and it is filled with the title and the two counts.
 */
package com.raltero.app.widget

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding

internal class ProvideGlanceBoxContent(
    private val context: Context,
    private val reviewCount: Int,
    private val sessionCount: Int
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = GlanceModifier
                .fillMaxSize()
                .background(GlanceTheme.colors.surface)
                .padding(12.dp)
                .clickable(ProvideGlanceOpenAppAction(context))
        ) {
            // Passing this ColumnScope places the title and count texts inside this Column in
            // order.
            ProvideGlanceColumnContent(reviewCount, sessionCount).invoke(this)
        }
    }
}
