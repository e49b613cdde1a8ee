/*
 * Renders an icon button showing the back arrow and forwards each tap to the caller's callback,
 * with no logic of its own.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun BackNavigationButton(onBackClick: () -> Unit) {
    IconButton(onClick = onBackClick) {
        Icon(Icons.Default.ArrowBack, contentDescription = null)
    }
}
