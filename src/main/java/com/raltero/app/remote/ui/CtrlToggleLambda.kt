/*
 * A click handler that flips a Compose Ctrl flag and holds or releases modifier bit 1 on the
 * sender. Ctrl stays down for later keys until it is toggled again, and with a null sender only
 * the flag changes.
 */
package com.raltero.app.remote.ui

internal class CtrlToggleLambda : Function0<kotlin.Unit> {
  private val reportSender: com.raltero.app.remote.HidReportSender?
  private val isCtrl: androidx.compose.runtime.MutableState<kotlin.Boolean>
  
  constructor(reportSender: com.raltero.app.remote.HidReportSender?, isCtrl: androidx.compose.runtime.MutableState<kotlin.Boolean>) {
    this.reportSender = reportSender
    this.isCtrl = isCtrl
  }
  
  override fun invoke() {
    isCtrl.value = !isCtrl.value;
    if (isCtrl.value) {
      reportSender?.pressModifiers(1) // MOD_CTRL
    } else {
      reportSender?.releaseModifiers(1) // MOD_CTRL
    }
  }
}
