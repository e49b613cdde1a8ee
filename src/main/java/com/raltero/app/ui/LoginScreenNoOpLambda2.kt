package com.raltero.app.ui

/**
 * No-op action; invoking it has no effect.
 */
internal object LoginScreenNoOpLambda2 : kotlin.jvm.functions.Function0<kotlin.Unit> {
  override operator fun invoke() {
  }
}
