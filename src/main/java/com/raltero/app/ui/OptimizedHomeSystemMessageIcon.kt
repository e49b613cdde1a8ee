package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.android.gms.internal.mlkit_vision_common.j0_2

/** 首页「系统消息」图标。 */
internal val OptimizedHomeSystemMessageIcon: @Composable () -> Unit = {
    Icon(j0_2.a(), contentDescription = "系统消息", tint = Color.White)
}
