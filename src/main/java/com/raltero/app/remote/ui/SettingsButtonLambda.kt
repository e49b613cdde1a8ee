package com.raltero.app.remote.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings

/**
 * 设置按钮的图标
 */
internal val SettingsButtonLambda: @Composable () -> Unit = {
  Icon(Icons.Filled.Settings, "设置")
}
