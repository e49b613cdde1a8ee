package com.raltero.app.ui

/**
 * No-op action; invoking it has no effect.
 */
internal object LoginScreenNoOpLambda3 : kotlin.jvm.functions.Function0<kotlin.Unit> {
  override operator fun invoke() {
  }
}
