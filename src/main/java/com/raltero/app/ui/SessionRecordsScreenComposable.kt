package com.raltero.app.ui

import androidx.compose.runtime.Composable

class SessionRecordsScreenComposable(
    private val onBack: () -> Unit,
) {

    // Re-runs the screen with the same back handler on recomposition
    @Composable
    fun invoke() {
        SessionRecordsScreen(onBack)
    }
}
