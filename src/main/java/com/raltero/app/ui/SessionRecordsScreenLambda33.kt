/*
 * Composable content that shows the fixed label 地址 (address).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SessionRecordsScreenLambda33: @Composable () -> Unit = {
    Text(text = "地址")
}
