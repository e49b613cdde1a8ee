/*
 * Composable back button: an IconButton with an auto-mirrored arrow that flips in right-to-left
 * layouts, calling onBack on click and giving no content description.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class ScriptCardScreenBackIconLambda(private val onBack: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
        }
    }
}
