/*
 * A String callback that discards its argument and does nothing.
 */
package com.raltero.app.ui

internal object LoginContentLambda1 : (String) -> kotlin.Unit {
  override operator fun invoke(input: String) {
  }
}
