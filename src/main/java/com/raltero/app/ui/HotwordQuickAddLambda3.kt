/*
 * Composable text slot whose Chinese label means "add to hotwords".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val HotwordQuickAddLambda3: @Composable () -> Unit = {
    Text("加入热词")
}
