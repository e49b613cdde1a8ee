/*
 * Single composable lambda with a RowScope receiver, fitting row-content slots, that renders "完成"
 * (done).
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPlanManagementScreenLambda34 {
  val content: @Composable RowScope.() -> Unit = {
    Text("完成")
  }
}
