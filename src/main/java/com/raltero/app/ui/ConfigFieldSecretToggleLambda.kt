/*
 * Composable lambda for a visibility toggle button. A click calls the captured onToggleShow, and
 * the icon reflects the captured show flag.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * show is fixed at construction, so the icon changes only when a new instance is built with the
 * new flag.
 */
internal class ConfigFieldSecretToggleLambda(private val onToggleShow: () -> Unit, private val show: Boolean) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = onToggleShow) {
            // Shows Visibility when show is true and VisibilityOff when false, with no content
            // description, at 18dp.
            Icon(if (show) Icons.Filled.Visibility else Icons.Filled.VisibilityOff, null, Modifier.size(18.dp))
        }
    }
}
