/*
 * Holds row-scoped content for a refresh control, laid out left to right as a 14 dp refresh icon,
 * a 2 dp gap and a 12 sp label meaning another batch.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object AiAssistantPanelLambda1 {
    val lambda: @Composable RowScope.() -> Unit = {
        val vector = Icons.Default.Refresh
        Icon(
            imageVector = vector,
            contentDescription = null,
            modifier = Modifier.size(14.dp)
        )
        Spacer(Modifier.width(2.dp))
        Text(
            text = "换一批",
            fontSize = 12.sp,
            maxLines = 1
        )
    }
}
