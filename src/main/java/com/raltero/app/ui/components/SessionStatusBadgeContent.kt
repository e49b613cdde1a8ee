/*
 * Renders the text of a session status badge: the given status string in the given color, padded
 * 8dp left and right and 4dp top and bottom. The class is private, so only code in this file can
 * build it.
 */
package com.raltero.app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private class SessionStatusBadgeContent(
    private val statusText: String,
    private val statusColor: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The explicit 10.sp size and normal weight override those values from labelSmall, while
        // its other properties still apply.
        Text(
            text = statusText,
            fontSize = 10.sp,
            color = statusColor,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
