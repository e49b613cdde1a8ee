package com.raltero.app.ui.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.w6_2

/**
 * Untinted, so it follows the enclosing content color; the string is the accessibility label.
 */
internal val AgentCenterScreenLambda1: @Composable () -> Unit = {
    Icon(w6_2.a(), "\u8fd4\u56de")
}
