/*
 * Draws a fixed outlined pencil icon at 16dp, tinted with accentColor at 60% alpha and given no
 * content description. Unlike ResearchResultCardIcon, it reads no state.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun ResearchResultCardIconPlain(accentColor: Color) {
    Icon(
        imageVector = Icons.Outlined.Edit,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = accentColor.copy(alpha = 0.6f)
    )
}
