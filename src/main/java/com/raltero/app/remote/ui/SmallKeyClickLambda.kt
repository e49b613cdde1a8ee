/*
 * A key click handler: a supplied onClick runs instead of any key report, key code 0 sends
 * nothing, and any other code becomes one sendKey tap with the stored modifier bits.
 */
package com.raltero.app.remote.ui

/**
 * 小键盘按钮的点击效果Lambda
 */
internal class SmallKeyClickLambda : Function0<kotlin.Unit> {
  private val onClick: Function0<kotlin.Unit>?
  private val keyCode: Int
  private val reportSender: com.raltero.app.remote.HidReportSender?
  private val modifiers: Int
  
  constructor(onClick: Function0<kotlin.Unit>?, keyCode: Int, reportSender: com.raltero.app.remote.HidReportSender?, modifiers: Int) {
    this.onClick = onClick
    this.keyCode = keyCode
    this.reportSender = reportSender
    this.modifiers = modifiers
  }
  
  override fun invoke() {
    // A non-null onClick takes precedence, so keyCode and modifiers are ignored for that key.
    if (onClick != null) {
      onClick.invoke()
      return
    }
    if (keyCode == 0) return
    reportSender?.sendKey(keyCode, modifiers)
  }
}
