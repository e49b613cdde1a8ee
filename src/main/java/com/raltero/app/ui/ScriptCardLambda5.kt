/*
 * Lays out a compact row of a play icon, a small gap and the label 开始练习 ("start practice"), placed
 * left to right in call order because the receiver is RowScope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ScriptCardLambda5 {
    @Composable
    operator fun RowScope.invoke() {
        // The 16dp icon size is kept small to match the 12sp label beside it.
        Icon(Icons.Filled.PlayArrow, contentDescription = null, modifier = Modifier.size(16.dp))
        // A fixed 4dp gap keeps the icon from touching the text.
        Spacer(Modifier.width(4.dp))
        Text("开始练习", fontSize = 12.sp)
    }
}
