/*
 * Composable content that shows the submit-ticket text "提交工单" in the default style.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CustomerServiceScreenLambda12: @Composable () -> Unit = {
    Text("提交工单")
}
