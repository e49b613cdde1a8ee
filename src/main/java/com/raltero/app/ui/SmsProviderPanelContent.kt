package com.raltero.app.ui

import androidx.compose.runtime.Composable

class SmsProviderPanelContent {
    @Composable
    operator fun invoke() {
        // Recomposes the panel; SmsProviderPanel takes no arguments.
        SmsProviderPanel()
    }
}
