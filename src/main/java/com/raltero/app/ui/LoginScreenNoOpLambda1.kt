package com.raltero.app.ui

/**
 * No-op handler that ignores the given user.
 */
internal object LoginScreenNoOpLambda1 : kotlin.jvm.functions.Function1<com.raltero.app.data.User, kotlin.Unit> {
  override operator fun invoke(user: com.raltero.app.data.User) {
  }
}
