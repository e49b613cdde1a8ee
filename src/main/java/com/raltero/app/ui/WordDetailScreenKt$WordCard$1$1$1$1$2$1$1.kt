/*
 * Draws a status string in the given colour as small, normal-weight text with padding.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class WordCardStatusText(
    private val statusText: String,
    private val statusColor: Color,
) {
    @Composable
    fun invoke() {
        // Text is 10 sp with 7 dp by 2 dp padding, a little larger than the level tag in
        // WordCardLevelText, which uses 9 sp and 6 dp by 2 dp.
        Text(
            text = statusText,
            modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp),
            color = statusColor,
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
        )
    }
}
