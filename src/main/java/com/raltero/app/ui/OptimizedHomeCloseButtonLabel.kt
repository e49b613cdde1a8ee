package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.i8_2

/** 「关闭」按钮的图标。 */
internal val OptimizedHomeCloseButtonLabel: @Composable () -> Unit = {
    Icon(i8_2.a(), contentDescription = "关闭")
}
