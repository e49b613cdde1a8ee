/*
 * Add icon slot whose content description tells screen readers that it adds a custom script.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

internal val FavoriteScriptScreenLambda3: @Composable () -> Unit = {
    Icon(Icons.Filled.Add, "添加自定义话术")
}
