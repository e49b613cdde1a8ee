package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.raltero.app.viewmodel.AuthUiState
import com.raltero.app.viewmodel.AuthViewModel

/**
 * Wraps the login content in a full-screen Surface so the theme background shows behind the whole
 * form, not just behind its children.
 */
@Composable
internal fun LoginScreenSurface(
    useWideLayout: Boolean,
    authState: State<AuthUiState>,
    onFingerprintLogin: () -> Unit,
    currentStep: MutableIntState,
    phone: MutableState<String>,
    verifyCode: MutableState<String>,
    countdown: MutableIntState,
    selectedRole: MutableState<String>,
    selectedProfession: MutableState<String>,
    authViewModel: AuthViewModel,
    onNavigateToUserAgreement: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        // State holders pass through as the same objects, so edits made inside LoginScreenContent
        // reach the caller's state.
        LoginScreenContent(
            useWideLayout = useWideLayout,
            authState = authState,
            onFingerprintLogin = onFingerprintLogin,
            currentStep = currentStep,
            phone = phone,
            verifyCode = verifyCode,
            countdown = countdown,
            selectedRole = selectedRole,
            selectedProfession = selectedProfession,
            authViewModel = authViewModel,
            onNavigateToUserAgreement = onNavigateToUserAgreement,
            onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy,
        )()
    }
}
