/*
 * Only flips the shared Shift flag; this handler holds no sender and sends nothing.
 */
package com.raltero.app.remote.ui

internal class ShiftToggleLambdaSecond : Function0<kotlin.Unit> {
  private val isShift: androidx.compose.runtime.MutableState<kotlin.Boolean>
  
  constructor(isShift: androidx.compose.runtime.MutableState<kotlin.Boolean>) {
    this.isShift = isShift
  }
  
  override fun invoke() {
    isShift.value = !isShift.value
  }
}
