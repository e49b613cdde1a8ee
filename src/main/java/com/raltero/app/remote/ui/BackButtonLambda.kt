package com.raltero.app.remote.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/**
 * 返回按钮的图标
 */
internal val BackButtonLambda: @Composable () -> Unit = {
  Icon(f6_2.a(), "返回")
}
