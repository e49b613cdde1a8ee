package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

internal class UserAgreementTopBarLambda(
    private val onBack: () -> Unit
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // The title and back icon also come from PolicyScreens.kt. The button calls onBack
        // directly.
        TopAppBar(title = userAgreementTitle, navigationIcon = {
        IconButton(onClick = onBack, content = userAgreementBackIcon)
    })
    }
}
