/*
 * Draws the small header text of a usage log card in the theme's error color, at 13sp with 12dp
 * padding on every side.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun usageLogCardHeader(text: String) {
    Text(
        text,
        modifier = Modifier.padding(12.dp),
        color = MaterialTheme.colorScheme.error,
        fontSize = 13.sp
    )
}
