/*
 * Top of the widget composition: wraps the box content in GlanceTheme so GlanceTheme.colors used
 * below resolve, and passes the context and counts through unchanged.
 */
package com.raltero.app.widget

import android.content.Context

import androidx.compose.runtime.Composable

import androidx.glance.GlanceTheme

internal class ProvideGlanceRoot(
    private val context: Context,
    private val reviewCount: Int,
    private val sessionCount: Int
) {
    @Composable
    operator fun invoke() {
        GlanceTheme {
            ProvideGlanceBoxContent(context, reviewCount, sessionCount).invoke()
        }
    }
}
