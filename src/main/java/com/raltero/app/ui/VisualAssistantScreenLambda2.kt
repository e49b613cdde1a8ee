package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/**
 * Same icon call and description as UsageBillScreenLambda1, kept as a separate value.
 */
internal val VisualAssistantScreenLambda2: @Composable () -> Unit = {
    Icon(f6_2.a(), "\u8fd4\u56de")
}
