/*
 * Holds a row-scoped composable that places a 16 dp microphone icon, a 4 dp gap and a
 * start-recording label side by side, so the icon and text read as one control.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object VoiceprintManageScreenLambda10 {
    val content: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Mic,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(
            modifier = Modifier.width(4.dp)
        )
        Text(
            text = "开始录制"
        )
    }
}
