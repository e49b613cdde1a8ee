/*
 * Holds a compact 14 dp close icon that carries a content description, so screen readers can
 * announce it even when no text accompanies it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

internal val adminStatsCloseIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Close, "关闭", Modifier.size(14.dp))
}
