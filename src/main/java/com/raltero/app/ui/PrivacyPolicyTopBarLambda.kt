package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

internal class PrivacyPolicyTopBarLambda(
    private val onBack: () -> Unit
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // The back button calls onBack directly. The title and icon are shared values from
        // PolicyScreens.kt.
        TopAppBar(title = privacyPolicyTitle, navigationIcon = {
        IconButton(onClick = onBack, content = privacyPolicyBackIcon)
    })
    }
}
