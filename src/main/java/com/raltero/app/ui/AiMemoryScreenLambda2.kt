package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/**
 * Icon described as "返回" (back).
 */
internal val AiMemoryScreenLambda2: @Composable () -> Unit = {
    Icon(
        f6_2.a(),
        "返回",
    )
}
