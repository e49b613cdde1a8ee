/*
 * Draws a scene chip's label as plain text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class SceneChipLabel(
    private val label: String
) {
    @Composable
    operator fun invoke() {
        Text(label)
    }
}
