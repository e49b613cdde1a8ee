/*
 * Shows the fixed label 全平台记录 ("records across all platforms").
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object SessionRecordsLambda13 {
    @Composable
    operator fun invoke() {
        Text("全平台记录")
    }
}
