package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

// Re-runs StatItem with its captured arguments when its scope recomposes.
internal class StatItemContent(
    private val value: String,
    private val label: String,
    private val icon: ImageVector,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // StatItem takes icon first, unlike this constructor's order, so keep this argument
        // mapping.
        StatItem(icon, value, label, onClick)
    }
}
