/*
 * Composable content that shows the fixed label 部门/单位 (department or organization).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SessionRecordsScreenLambda32: @Composable () -> Unit = {
    Text(text = "部门/单位")
}
