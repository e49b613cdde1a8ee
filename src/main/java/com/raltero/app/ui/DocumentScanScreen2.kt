/*
 * A singleton no-op callback, usable wherever a () -> Unit is expected.
 */
package com.raltero.app.ui

/** 空实现 lambda **/
object DocumentScanScreen2 : Function0<Unit> {
  override fun invoke() {}
}
