/*
 * Composable content that shows the fixed label 年龄 (age).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SessionRecordsScreenLambda29: @Composable () -> Unit = {
    Text(text = "年龄")
}
