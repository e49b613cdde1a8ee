package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

/** 「关闭」按钮的图标。 */
internal val OptimizedHomeCloseButtonLabel: @Composable () -> Unit = {
    Icon(Icons.Filled.Close, contentDescription = "关闭")
}
