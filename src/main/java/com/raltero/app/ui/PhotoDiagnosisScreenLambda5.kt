/*
 * Row-scoped content lambda showing the fixed label 重新拍照 in the default text style.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val PhotoDiagnosisScreenLambda5: @Composable RowScope.() -> Unit = {
    Text("重新拍照")
}
