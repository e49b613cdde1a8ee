/*
 * No-op callback taking one String; invoking it has no effect.
 */
package com.raltero.app.ui

internal object LearningScreenLambda2 : (String) -> Unit {
  override fun invoke(it: String) {
  }
}
