/*
 * Holds a RowScope composable for a compact delete-equipment action: a 14dp Delete icon, a gap,
 * then a small label.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object PhotoCoachScreenLambda13 {
    /**
     * The icon and the text both read the theme's error color, so they switch together between
     * light and dark schemes and always match. The icon's null description leaves the label to
     * speak for the action.
     */
    val content: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Delete, null, Modifier.size(14.dp), MaterialTheme.colorScheme.error)
        // A 4dp gap, then the label at 11sp
        Spacer(Modifier.width(4.dp))
        val fontSize = 11.sp
        Text("删除此器材", color = MaterialTheme.colorScheme.error, fontSize = fontSize)
    }
}
