/*
 * No-op callback with no parameters; invoking it does nothing at all.
 */
package com.raltero.app.ui

internal object LearningScreenLambda3 : () -> Unit {
  override fun invoke() {
  }
}
