/*
 * A click handler that flips a Compose Alt flag and holds or releases the Alt bit (4) on the
 * sender. Alt then stays down across later key reports until it is toggled again; with a null
 * sender only the flag changes.
 */
package com.raltero.app.remote.ui

internal class AltToggleLambda : Function0<kotlin.Unit> {
  private val reportSender: com.raltero.app.remote.HidReportSender?
  private val isAlt: androidx.compose.runtime.MutableState<kotlin.Boolean>
  
  constructor(reportSender: com.raltero.app.remote.HidReportSender?, isAlt: androidx.compose.runtime.MutableState<kotlin.Boolean>) {
    this.reportSender = reportSender
    this.isAlt = isAlt
  }
  
  override fun invoke() {
    // The flag is flipped first, and its new value decides whether to press or release, so the
    // on-screen toggle and the HID state change together.
    isAlt.value = !isAlt.value;
    if (isAlt.value) {
      reportSender?.pressModifiers(4) // MOD_ALT
    } else {
      reportSender?.releaseModifiers(4) // MOD_ALT
    }
  }
}
