/*
 * Draws a 16 dp close icon with a fixed escaped content description, tinted with the theme's
 * onSurfaceVariant color at 60% alpha.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/* compiled from: SessionScreen.kt */
object SessionScreenLambda72 {
    @Composable
    operator fun invoke() {
        // copy changes only the alpha, so the tint keeps the theme's hue.
        Icon(Icons.Filled.Close, "\u5173\u95ed", Modifier.size(16.dp), MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f))
    }
}
