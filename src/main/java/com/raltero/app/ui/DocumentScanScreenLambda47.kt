/*
 * Emits a single Text reading "scanned document history" when invoked.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object DocumentScanScreenLambda47 {
    @Composable operator fun invoke() {
                    Text("扫描文档历史")
                }
}
