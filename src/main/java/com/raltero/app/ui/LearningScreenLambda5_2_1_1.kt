/*
 * Click handler that forwards each invocation to the stored onBack callback.
 */
package com.raltero.app.ui

internal class LearningScreenLambda5_2_1_1(private val onBack: () -> Unit) : () -> Unit {
  override fun invoke() {
    onBack.invoke()
  }
}
