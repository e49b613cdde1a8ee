/*
 * Sets the shared showVoiceCommands flag to true on each call. Nothing here ever sets it back to
 * false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class HomeScreenKt_HomeScreen_25_7_1_1(
  private val showVoiceCommands: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
              showVoiceCommands.value = true

  }
}
