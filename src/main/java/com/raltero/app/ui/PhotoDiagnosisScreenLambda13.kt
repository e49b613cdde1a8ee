/*
 * Composable lambda rendering the fixed label 描述修正内容 in the default text style.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val PhotoDiagnosisScreenLambda13 = @Composable {
    Text("描述修正内容")
}
