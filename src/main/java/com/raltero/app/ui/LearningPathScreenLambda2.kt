package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * No tint is set, so the icon takes LocalContentColor from its container.
 */
internal val LearningPathScreenLambda2: @Composable () -> Unit = {
    Icon(
        imageVector = com.google.android.gms.internal.mlkit_vision_common.f6_2.a(),
        contentDescription = "返回",
        )
}
