/*
 * On invoke, calls fingerprintLogin and, only when it returns false, sets captchaToken in uiState
 * to an empty string, leaving the other fields unchanged.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.AuthViewModel
import kotlinx.coroutines.flow.update

internal class FingerprintLoginLambda1(private val authViewModel: AuthViewModel) : () -> Unit {
    override fun invoke() {
        if (!authViewModel.fingerprintLogin()) {
            authViewModel.uiState.update { it.copy(captchaToken = "") }
        }
    }
}
