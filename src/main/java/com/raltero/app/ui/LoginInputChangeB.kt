/*
 * Text-change handler that passes each new input string unchanged to the AuthViewModel's
 * updateInput.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.AuthViewModel

internal class LoginInputChangeB(private val authViewModel: AuthViewModel) : (String) -> Unit {
    override fun invoke(it: String) =
                        authViewModel.updateInput(it)
}
