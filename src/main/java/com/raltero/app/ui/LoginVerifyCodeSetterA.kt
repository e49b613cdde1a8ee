/*
 * Setter function object that replaces the shared verifyCode MutableState with each string it
 * receives.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class LoginVerifyCodeSetterA(private val verifyCode: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
                        verifyCode.value = it
    }
}
