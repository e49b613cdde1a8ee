package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications

/** 首页「系统消息」图标。 */
internal val OptimizedHomeSystemMessageIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Notifications, contentDescription = "系统消息", tint = Color.White)
}
