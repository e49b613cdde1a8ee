/*
 * Composable content that shows the fixed label 职务 (job position).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SessionRecordsScreenLambda31: @Composable () -> Unit = {
    Text(text = "职务")
}
