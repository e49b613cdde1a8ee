/*
 * RowScope content whose only child is a button label reading "translate to Chinese".
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DocumentScanScreenLambda25: @Composable RowScope.() -> Unit = {
    Text("翻译中文")
}
