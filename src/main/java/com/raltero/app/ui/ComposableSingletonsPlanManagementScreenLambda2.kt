package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

internal object ComposableSingletonsPlanManagementScreenLambda2 {
  /**
   * Content description "返回" (back) is what screen readers announce for this icon.
   */
  val content: @Composable () -> Unit = {
    Icon(f6_2.a(), "返回")
  }
}
