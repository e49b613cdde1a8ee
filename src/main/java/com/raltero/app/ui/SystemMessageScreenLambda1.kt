/*
 * Provides one shared composable that draws the auto-mirrored back-arrow icon, suited to a top
 * bar's navigation slot.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import kotlin.jvm.internal.Lambda

object SystemMessageScreenLambda1 : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Auto-mirrored means the arrow flips in right-to-left layouts, and the description labels
        // it for screen readers.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
    }
}
