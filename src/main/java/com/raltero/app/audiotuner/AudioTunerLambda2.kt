/*
 * Composable that draws the back-arrow icon from the auto-mirrored icon set.
 */
package com.raltero.app.audiotuner

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal object AudioTunerLambda2 {
    @Composable
    operator fun invoke() {
        // The auto-mirrored icon flips in right-to-left layouts, and the content description gives
        // screen readers a spoken label.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
    }
}
