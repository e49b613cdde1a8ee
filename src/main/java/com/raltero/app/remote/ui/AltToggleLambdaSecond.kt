/*
 * Flips the shared Alt flag and then presses or releases modifier bit 4 on the sender to match the
 * new value; with a null sender only the flag changes.
 */
package com.raltero.app.remote.ui

internal class AltToggleLambdaSecond : Function0<kotlin.Unit> {
  private val reportSender: com.raltero.app.remote.HidReportSender?
  private val isAlt: androidx.compose.runtime.MutableState<kotlin.Boolean>
  
  constructor(reportSender: com.raltero.app.remote.HidReportSender?, isAlt: androidx.compose.runtime.MutableState<kotlin.Boolean>) {
    this.reportSender = reportSender
    this.isAlt = isAlt
  }
  
  override fun invoke() {
    isAlt.value = !isAlt.value
    if (isAlt.value) {
      reportSender?.pressModifiers(4)
    } else {
      reportSender?.releaseModifiers(4)
    }
  }
}
