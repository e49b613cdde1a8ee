package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.AuthViewModel

@Composable
internal fun LoginScreenEntry(
    authViewModel: AuthViewModel,
    onLoginSuccess: (String) -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onNavigateToUserAgreement: () -> Unit
) {
    // Forwards every argument unchanged. Named arguments keep the two look-alike callbacks from
    // being swapped.
    LoginScreen(
        authViewModel = authViewModel,
        onLoginSuccess = onLoginSuccess,
        onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy,
        onNavigateToUserAgreement = onNavigateToUserAgreement
    )
}
