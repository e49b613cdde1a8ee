/*
 * Fills a RowScope slot with a small microphone icon followed by a short text label, laid out
 * horizontally by the enclosing row.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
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
import kotlin.jvm.internal.Lambda

object TaskScreenLambda10 : Lambda<Unit>(3), @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope,
    ) {
        // The description is null because the label next to it already carries the meaning, so
        // screen readers skip the icon.
        Icon(
            imageVector = Icons.Filled.Mic,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        // This fixed 4dp gap separates the 16dp icon from the text.
        Spacer(modifier = Modifier.width(4.dp))
        // 12sp keeps the label compact to match the small icon.
        Text(
            text = "开始模拟拜访",
            fontSize = 12.sp
        )
    }
}
