/*
 * Draws the Material 3 top app bar with the shared title and a back button that runs onBackClick.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

class OfflineVisualModelTopBar(
    private val onBackClick: () -> Unit
) {
    /**
     * TopAppBar is an experimental Material 3 API, so this opt-in is required to call it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        TopAppBar(title = OfflineVisualModelComposables.offlineVisualModelContent1, navigationIcon = { OfflineVisualModelNavIcon(onBackClick).Content() })
    }
}
