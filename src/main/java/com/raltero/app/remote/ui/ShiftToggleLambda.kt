/*
 * Flips the Compose Shift flag only; unlike the Ctrl and Alt toggles, it sends no report to any
 * sender.
 */
package com.raltero.app.remote.ui

internal class ShiftToggleLambda : Function0<kotlin.Unit> {
  private val isShift: androidx.compose.runtime.MutableState<kotlin.Boolean>
  
  constructor(isShift: androidx.compose.runtime.MutableState<kotlin.Boolean>) {
    this.isShift = isShift
  }
  
  override fun invoke() {
    isShift.value = !isShift.value;
    // Shift 是独立的修饰键，不影响字符键组合发送
    // 字符的 Shift 状态由 modifier 在按键时传递
  }
}
