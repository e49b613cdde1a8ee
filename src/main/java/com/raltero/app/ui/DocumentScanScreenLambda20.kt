/*
 * RowScope content whose only child is a button label reading "finish scanning".
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DocumentScanScreenLambda20: @Composable RowScope.() -> Unit = {
    Text("完成扫描")
}
