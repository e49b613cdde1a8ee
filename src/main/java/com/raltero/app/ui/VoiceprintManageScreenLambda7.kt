/*
 * Row-scoped content that lays out a small Mic icon, a gap and the label 录制我的声纹 ("record my
 * voiceprint") side by side.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic

internal object VoiceprintManageScreenLambda7 {
    @Composable
    operator fun RowScope.invoke(): Unit {
        // The description is null because the Text beside it carries the same label, so screen
        // readers do not read it twice.
        Icon(Icons.Default.Mic, null, Modifier.size(16.dp))
        // A 4.dp horizontal gap keeps the 16.dp icon from touching the label.
        Spacer(Modifier.width(4.dp))
        Text("录制我的声纹")
    }

}
