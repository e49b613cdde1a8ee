/*
 * A zero-argument callback object that performs nothing when it is invoked.
 */
package com.raltero.app.ui

internal object LoginContentLambda5 : () -> kotlin.Unit {
  override operator fun invoke() {
  }
}
