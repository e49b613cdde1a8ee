/*
 * RowScope content whose only child is a button label reading "scan another page".
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DocumentScanScreenLambda23: @Composable RowScope.() -> Unit = {
    Text("再扫一张")
}
