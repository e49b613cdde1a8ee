/*
 * Provides a row-scoped composable slot with a 16 dp sync icon, a 4 dp gap and a label reading
 * "sync organization config". Because the receiver is RowScope, it fits slots such as a Material3
 * Button's content.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object AiSettingsLambda17 {
    /**
     * The icon passes null as its content description, so accessibility services read only the
     * text label.
     */
    val content: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Sync, null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text("同步组织配置")
    }
}
