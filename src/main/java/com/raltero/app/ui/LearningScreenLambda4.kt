/*
 * No-op callback taking two Strings; both arguments are ignored when invoked.
 */
package com.raltero.app.ui

internal object LearningScreenLambda4 : (String, String) -> Unit {
  override fun invoke(a: String, b: String) {
  }
}
