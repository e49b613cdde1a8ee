package com.raltero.app.ui.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.c7_2

/**
 * Untinted icon; the string is its accessibility label.
 */
internal val AgentCenterScreenLambda2: @Composable () -> Unit = {
    Icon(c7_2.b(), "\u8fd0\u884c\u6240\u6709")
}
