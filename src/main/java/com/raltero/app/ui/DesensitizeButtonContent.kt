/*
 * Builds the inside of a desensitize toggle button as a RowScope lambda: a 16dp lock icon, a 4dp
 * gap, then a label picked by the flag.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock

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
 * When isDesensitized is true, the label says the text is already desensitized and that tapping
 * reverts it; when false, it offers to desensitize.
 */
fun DesensitizeButtonContent(isDesensitized: Boolean): @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Lock,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(if (isDesensitized) "已脱敏 - 点击撤回" else "脱敏处理")
}
