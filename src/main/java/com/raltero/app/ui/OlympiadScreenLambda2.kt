/*
 * Renders an auto-mirrored back-arrow icon; "返回" is the content description that accessibility
 * services read for it.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal val OlympiadScreenLambda2: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack, "返回",
    ) 
}
