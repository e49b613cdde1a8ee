/*
 * RowScope content whose only child is a button label reading "collapse translation".
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DocumentScanScreenLambda27: @Composable RowScope.() -> Unit = {
    Text("收起翻译")
}
