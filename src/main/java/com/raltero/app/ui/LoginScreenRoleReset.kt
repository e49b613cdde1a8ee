/*
 * Returns the login flow to step 1 and clears captcha input, only while role selection is still
 * needed.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState
import com.raltero.app.viewmodel.AuthUiState
import com.raltero.app.viewmodel.AuthViewModel
import kotlinx.coroutines.flow.update

internal fun resetRoleSelection(
    authViewModel: AuthViewModel,
    authState: androidx.compose.runtime.State<AuthUiState>,
    currentStep: MutableIntState
) {
    if (authState.value.needRoleSelection) {
        currentStep.intValue = 1
        // update swaps in an atomic copy, so other fields keep their values.
        authViewModel.uiState.update { 
            it.copy(captchaInput = "")
        }
    }
}
