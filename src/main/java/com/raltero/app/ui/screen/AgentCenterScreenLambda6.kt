package com.raltero.app.ui.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.android.gms.internal.mlkit_vision_common.n6_2

/**
 * Indigo 0xFF6366F1 is the accent shared with the run icon and button text.
 */
internal val AgentCenterScreenLambda6: @Composable () -> Unit = {
    Icon(n6_2.a(), "\u6267\u884c", tint = Color(0xFF6366F1))
}
