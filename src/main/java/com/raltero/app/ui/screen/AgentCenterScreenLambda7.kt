package com.raltero.app.ui.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.android.gms.internal.mlkit_vision_common.i8_2

/**
 * Lighter slate 0xFF94A3B8 makes this action look weaker than the indigo ones.
 */
internal val AgentCenterScreenLambda7: @Composable () -> Unit = {
    Icon(i8_2.a(), "\u5ffd\u7565", tint = Color(0xFF94A3B8))
}
