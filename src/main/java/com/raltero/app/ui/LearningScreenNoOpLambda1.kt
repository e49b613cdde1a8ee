package com.raltero.app.ui

/**
 * A no-op callback; invoking it has no effect and returns Unit.
 */
internal object LearningScreenNoOpLambda1 : () -> Unit {
  override fun invoke() {
  }
}
