/*
 * Draws the panel's close control: a text button wrapping a close icon in the theme's
 * onSurfaceVariant colour, calling onDismiss when tapped.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

class NotificationListPanelDismissContent(val onDismiss: () -> Unit) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = onDismiss) {
            // The icon has a content description, so screen readers announce the button even
            // though it shows no text.
            Icon(Icons.Default.Close, contentDescription = "关闭", tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
