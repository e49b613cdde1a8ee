/*
 * Composes the offline visual model screen, passing onBackClick through unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

class OfflineVisualModelBackContent(
    private val onBackClick: () -> Unit
) {
    @Composable
    fun Content() {
        OfflineVisualModelScreen(onBackClick = onBackClick)
    }
}
