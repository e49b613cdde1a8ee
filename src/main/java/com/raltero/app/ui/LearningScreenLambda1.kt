package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Tinted onPrimary, so it stays visible only on a primary-coloured surface.
 */
internal val LearningScreenLambda1: @Composable () -> Unit = {
    Icon(
        imageVector = com.google.android.gms.internal.mlkit_vision_common.f6_2.a(),
        contentDescription = "返回",
        tint = MaterialTheme.colorScheme.onPrimary,
        )
}
