/*
 * Single composable lambda rendering the plan type label that lists accepted type codes.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPlanManagementScreenLambda20 {
  val content: @Composable () -> Unit = {
    Text("类型(combo=统一/tts=ASR包/tts=TTS包/...)")
  }
}
