/*
 * Click handler that reads the role, profession and phone states at click time and passes them, in
 * that order, to completeRegistration on the AuthViewModel.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.AuthViewModel

internal class LoginRegisterClickB(private val authViewModel: AuthViewModel, private val selectedRole: MutableState<String>, private val selectedProfession: MutableState<String>, private val phone: MutableState<String>) : () -> Unit {
    override fun invoke() { authViewModel.completeRegistration(selectedRole.value, selectedProfession.value, phone.value) }
}
