/*
 * Lets a coroutine start a captcha load through the wrapped AuthViewModel.
 */
package com.raltero.app.ui

@kotlin.jvm.JvmInline
internal value class LoginScreenCaptchaLoad(private val authViewModel: com.raltero.app.viewmodel.AuthViewModel) {
  suspend fun load() {
    authViewModel.loadCaptcha()
  }
}
