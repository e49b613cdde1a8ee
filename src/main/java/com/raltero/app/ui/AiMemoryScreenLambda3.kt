package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.s6_2

/**
 * Icon described as "添加记忆" (add memory).
 */
internal val AiMemoryScreenLambda3: @Composable () -> Unit = {
    Icon(
        s6_2.a(),
        "添加记忆",
    )
}
