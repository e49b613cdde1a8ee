/*
 * Composable content that shows the fixed label 性别 (gender).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SessionRecordsScreenLambda30: @Composable () -> Unit = {
    Text(text = "性别")
}
