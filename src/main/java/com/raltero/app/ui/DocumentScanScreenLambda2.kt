package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Back icon; "返回" is its content description, since no visible text accompanies it.
 */
internal val DocumentScanScreenLambda2: @Composable () -> Unit = {
    Icon(com.google.android.gms.internal.mlkit_vision_common.f6_2.a(), "返回")
}
