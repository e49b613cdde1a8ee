/*
 * RowScope content whose only child is a button label reading "save as PDF".
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DocumentScanScreenLambda19: @Composable RowScope.() -> Unit = {
    Text("保存为PDF")
}
