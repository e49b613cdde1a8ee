/*
 * Builds the inside of a regenerate-report button as a RowScope lambda: a 16dp refresh icon, a 4dp
 * gap, then a label picked by the flag.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * While isRegenerating is true, the label shows generation in progress; otherwise it offers to
 * regenerate the report.
 */
fun RegenerateButtonContent(isRegenerating: Boolean): @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Refresh,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(if (isRegenerating) "正在生成..." else "重新生成报告")
}
