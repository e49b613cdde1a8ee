/*
 * Holds a stored composable lambda that draws the back arrow, tinted onPrimary so it reads over
 * primary-coloured surfaces.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The AutoMirrored arrow flips direction under right-to-left layout.
 */
internal val BackButtonIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "返回",
        tint = MaterialTheme.colorScheme.onPrimary,
    )
}
