/*
 * Renders the label "清空缓存" inside a RowScope slot using the theme's bodySmall style, so it follows
 * the theme's typography.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val NavigationLambda4: @Composable RowScope.() -> Unit = {
    Text("清空缓存", style = MaterialTheme.typography.bodySmall) 
}
