/*
 * Holds a composable that draws the back-arrow icon, which accessibility services announce as
 * back.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object AdvancedExplainScreenLambda2 {
    /**
     * The auto-mirrored variant flips horizontally in right-to-left layouts.
     */
    val lambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "返回"
        )
    }
}
