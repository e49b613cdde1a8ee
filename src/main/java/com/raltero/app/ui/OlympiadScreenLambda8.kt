/*
 * Supplies row content made of a 16dp lightbulb icon, a 4dp gap and a 12sp label. It needs a
 * RowScope receiver, so it can only be called inside a row-based slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lightbulb

internal object OlympiadScreenLambda8 {
    @Composable
    operator fun RowScope.invoke() {
        // The content description is null, so screen readers announce only the label that follows.
        // The 16dp size matches the small 12sp text.
        Icon(Icons.Filled.Lightbulb, contentDescription = null,
            modifier = Modifier.size(16.dp))
        Spacer(modifier = Modifier.width(4.dp))
        Text("AI讲解", fontSize = 12.sp)
    }
}
