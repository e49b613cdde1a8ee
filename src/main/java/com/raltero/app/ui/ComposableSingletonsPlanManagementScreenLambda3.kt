package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.s6_2

internal object ComposableSingletonsPlanManagementScreenLambda3 {
  /**
   * Content description "新建套餐" (new plan) is what accessibility services announce.
   */
  val content: @Composable () -> Unit = {
    Icon(s6_2.a(), "新建套餐")
  }
}
