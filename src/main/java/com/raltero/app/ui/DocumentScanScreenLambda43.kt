/*
 * Emits one Text reading "choose processing method" when invoked.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object DocumentScanScreenLambda43 {
    @Composable operator fun invoke() { Text("选择处理方式") }
}
