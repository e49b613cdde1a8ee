/*
 * Composable content that draws the auto-mirrored back arrow icon, which flips horizontally in
 * right-to-left layouts, with a Chinese content description for screen readers.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val TaskScreenLambda4: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
}
