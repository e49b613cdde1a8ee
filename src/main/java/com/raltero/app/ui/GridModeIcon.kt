/*
 * Draws the grid-overlay toggle icon from a shared integer mode. Mode 0 shows the first label and
 * a white tint. Any higher mode shows the second label and an amber tint, so the icon's look
 * tracks the mode that gridModeToggle advances.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GridOn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun gridModeIcon(gridMode: MutableState<Int>) {
    val label = if (gridMode.value == 0) "开启构图线" else "切换构图线"
    // Since gridModeToggle cycles 0→1→2→0, modes 1 and 2 both show amber and only 0 shows white.
    val tint = if (gridMode.value > 0) Color(0xFFFFB300) else Color.White
    // A corner radius of 11dp on a 22dp box turns the translucent black background into a circle.
    Icon(
        Icons.Filled.GridOn,
        contentDescription = label,
        modifier = Modifier.size(22.dp).background(Color.Black.copy(alpha = 0.45f), RoundedCornerShape(11.dp)),
        tint = tint,
    )
}
