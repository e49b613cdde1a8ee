/*
 * Draws a horizontally centred empty-state block with an icon above a title and a subtitle, all
 * supplied by the caller.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
internal fun EmptyState(icon: ImageVector, title: String, subtitle: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Icon(icon, contentDescription = null)
        Text(title)
        Text(subtitle)
    }
}
