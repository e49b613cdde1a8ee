package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Composable wrapper rendering the chip label text with default styling.
 */
internal class RoleChipLabel(
    private val label: String
) {
    @Composable
    operator fun invoke() {
        Text(label)
    }
}
