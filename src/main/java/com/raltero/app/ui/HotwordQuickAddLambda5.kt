/*
 * Composable text slot whose Chinese label means "global, always kept".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val HotwordQuickAddLambda5: @Composable () -> Unit = {
    Text("全局常驻")
}
