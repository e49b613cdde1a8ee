/*
 * Renders the plain label "返回" as content of a RowScope slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val NavigationLambda1: @Composable RowScope.() -> Unit = {
    Text("返回")
}
