/*
 * Composable content lambda that renders the fixed title text 作业诊断.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val PhotoDiagnosisScreenLambda1 = @Composable {
    Text("作业诊断")
}
