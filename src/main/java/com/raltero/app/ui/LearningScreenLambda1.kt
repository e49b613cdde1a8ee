/*
 * Back arrow announced as "返回" (back). It is tinted onPrimary, the theme colour for content drawn
 * on primary backgrounds, and flips in right-to-left layouts.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal val LearningScreenLambda1: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "返回",
        tint = MaterialTheme.colorScheme.onPrimary,
        )
}
