/*
 * A click handler that forwards to sendWinTap, which presses and releases the GUI modifier; with a
 * null sender it does nothing.
 */
package com.raltero.app.remote.ui

/**
 * Win键单击Lambda类
 */
internal class WinTapLambda : Function0<kotlin.Unit> {
  private val reportSender: com.raltero.app.remote.HidReportSender?
  
  constructor(reportSender: com.raltero.app.remote.HidReportSender?) {
    this.reportSender = reportSender
  }
  
  override fun invoke() {
    reportSender?.sendWinTap()
  }
}
