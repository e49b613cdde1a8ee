/*
 * Draws a short badge string as small semibold text in the given colour, with tight padding around
 * it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private class MemoryRowBadge(
    private val badge: String,
    private val color: Color,
) {
    @Composable
    fun invoke() {
        // The 9 sp size and the 5 dp by 1 dp padding match the badge drawn inline in
        // MemoryRowContent.
        Text(
            text = badge,
            modifier = Modifier.padding(horizontal = 5.dp, vertical = 1.dp),
            color = color,
            fontSize = 9.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
