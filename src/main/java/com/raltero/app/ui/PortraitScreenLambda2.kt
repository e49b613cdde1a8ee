/*
 * Emits the back-arrow icon with the description "back" for accessibility.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object PortraitScreenLambda2 {
    @Composable
    operator fun invoke() {
        // The AutoMirrored variant flips horizontally in right-to-left layouts, so the arrow
        // always points toward the leading edge.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
    }
}
