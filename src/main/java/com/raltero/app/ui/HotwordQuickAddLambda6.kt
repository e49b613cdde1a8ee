/*
 * Composable text slot whose Chinese label means "this session only".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val HotwordQuickAddLambda6: @Composable () -> Unit = {
    Text("仅本次会话")
}
