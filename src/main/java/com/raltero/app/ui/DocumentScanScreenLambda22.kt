/*
 * Composable slot with no receiver, showing the label "local history only".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DocumentScanScreenLambda22: @Composable () -> Unit = {
    Text("仅本地历史")
}
