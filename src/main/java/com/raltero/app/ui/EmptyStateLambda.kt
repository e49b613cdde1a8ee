package com.raltero.app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

// Re-runs the empty screen when its scope recomposes
private class EmptyStateLambda(private val padding: PaddingValues) {
    @Composable
    fun invoke() {
        // Only the padding is captured, so nothing else reaches the empty state.
        ReviewEmptyState(padding)
    }
}
