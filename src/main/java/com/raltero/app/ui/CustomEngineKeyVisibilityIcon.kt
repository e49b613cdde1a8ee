/*
 * Draws an icon that follows showKey, with no content description.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff

@Composable
private fun CustomEngineKeyVisibilityIcon(showKey: State<Boolean>) {
    // The icon shows the opposite of the current state: VisibilityOff while showKey is true,
    // Visibility while it is false.
    val icon = if (showKey.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility
    Icon(imageVector = icon, contentDescription = null)
}
