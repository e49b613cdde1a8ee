package com.raltero.app.remote.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.s7_2

/**
 * 设置按钮的图标
 */
internal val SettingsButtonLambda: @Composable () -> Unit = {
  Icon(s7_2.a(), "设置")
}
