/*
 * Row-scoped content lambda for Row-based slots, showing the fixed label 发送.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val PhotoDiagnosisScreenLambda11: @Composable RowScope.() -> Unit = {
    Text("发送")
}
