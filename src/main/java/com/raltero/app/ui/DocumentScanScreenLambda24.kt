/*
 * RowScope content whose only child is a button label reading "copy text".
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DocumentScanScreenLambda24: @Composable RowScope.() -> Unit = {
    Text("复制文字")
}
