package com.raltero.app.ui

import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.Icon
import androidx.compose.material3.i1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_common.i8_2

internal object ComposableSingletonsPlanManagementScreenLambda35 {
  /**
   * The tint is read through current from a composition local, so it follows the nearest provider.
   */
  val content: @Composable () -> Unit = {
    Icon(i8_2.a(), "移除", k1_2.p(Modifier, 16f), i1_2.a.current.w)
  }
}
