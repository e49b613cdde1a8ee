/*
 * Waits one second, then lowers the shared countdown by one. At zero or below it returns at once,
 * leaving the value unchanged.
 */
package com.raltero.app.ui

@kotlin.jvm.JvmInline
internal value class LoginScreenCountdownTick(private val countdown: androidx.compose.runtime.MutableIntState) {
  suspend fun tick() {
    if (countdown.intValue > 0) {
      kotlinx.coroutines.delay(timeMillis = 1000L)
      countdown.intValue--
    }
  }
}
