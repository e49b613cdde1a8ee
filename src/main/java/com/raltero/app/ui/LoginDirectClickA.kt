/*
 * Click handler object whose every invocation calls directLogin on the AuthViewModel with no
 * arguments.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.AuthViewModel

internal class LoginDirectClickA(private val authViewModel: AuthViewModel) : () -> Unit {
    override fun invoke() =
                        authViewModel.directLogin()
}
