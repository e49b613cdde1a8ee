/*
 * Click handler that asks the AuthViewModel to send an SMS code to the current phone value, then
 * sets the countdown to 60 without checking any result.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.AuthViewModel

internal class LoginSendSmsClickB(private val authViewModel: AuthViewModel, private val phone: MutableState<String>, private val countdown: MutableIntState) : () -> Unit {
    override fun invoke() { authViewModel.sendSmsCode(phone.value); countdown.intValue = 60 }
}
