/*
 * Renders the back icon button; a tap calls onBackClick directly, with the icon content taken from
 * OfflineVisualModelComposables.
 */
package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class OfflineVisualModelNavIcon(
    private val onBackClick: () -> Unit
) {
    @Composable
    fun Content() {
        IconButton(onClick = onBackClick, content = OfflineVisualModelComposables.offlineVisualModelContent2)
    }
}
