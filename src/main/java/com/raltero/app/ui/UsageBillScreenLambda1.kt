package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/**
 * The non-null content description makes screen readers announce this icon, and the tint is not
 * overridden.
 */
internal val UsageBillScreenLambda1: @Composable () -> Unit = {
    Icon(f6_2.a(), "\u8fd4\u56de")
}
