/*
 * RowScope content whose only child is a button label reading "translate to English".
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DocumentScanScreenLambda26: @Composable RowScope.() -> Unit = {
    Text("翻译英文")
}
