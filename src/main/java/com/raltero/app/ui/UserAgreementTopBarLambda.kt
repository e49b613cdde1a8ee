package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

internal class UserAgreementTopBarLambda(
    private val onBack: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // The title and back icon also come from PrivacyPolicyComposables. The button calls onBack
        // directly.
        TopAppBar(title = PrivacyPolicyComposables.userAgreementTitle, navigationIcon = {
        IconButton(onClick = onBack, content = PrivacyPolicyComposables.userAgreementBackIcon)
    })
    }
}
