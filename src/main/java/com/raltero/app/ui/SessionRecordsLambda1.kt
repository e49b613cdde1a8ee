/*
 * Shows the fixed bold text 加载.. ("loading..") and takes no parameters.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object SessionRecordsLambda1 {
    @Composable
    operator fun invoke() {
        Text("加载..", fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
    }
}
