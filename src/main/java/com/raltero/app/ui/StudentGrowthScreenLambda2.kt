package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object StudentGrowthScreenLambda2 {
    /**
     * Icon only. Its null content description marks it as decorative for screen readers.
     */
    val content: @Composable () -> Unit = {
        Icon(com.google.android.gms.internal.mlkit_vision_common.f6_2.a(), contentDescription = null)
    }
}
