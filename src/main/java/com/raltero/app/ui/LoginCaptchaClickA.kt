/*
 * Click handler object whose every invocation asks the AuthViewModel to load a captcha.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.AuthViewModel

internal class LoginCaptchaClickA(private val authViewModel: AuthViewModel) : () -> Unit {
    override fun invoke() =
                        authViewModel.loadCaptcha()
}
