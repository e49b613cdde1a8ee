/*
 * Click handler that reads the phone and verifyCode states at click time, not at construction, and
 * passes both to phoneSmsLogin.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.AuthViewModel

internal class LoginPhoneSmsClickB(private val authViewModel: AuthViewModel, private val phone: MutableState<String>, private val verifyCode: MutableState<String>) : () -> Unit {
    override fun invoke() { authViewModel.phoneSmsLogin(phone.value, verifyCode.value) }
}
