package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

internal class PrivacyPolicyTopBarLambda(
    private val onBack: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // The back button calls onBack directly. The title and icon are shared values from
        // PrivacyPolicyComposables.
        TopAppBar(title = PrivacyPolicyComposables.privacyPolicyTitle, navigationIcon = {
        IconButton(onClick = onBack, content = PrivacyPolicyComposables.privacyPolicyBackIcon)
    })
    }
}
