/*
 * Composable content that shows the customer service center title "客服中心" in bold.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val CustomerServiceScreenLambda1: @Composable () -> Unit = {
    Text("客服中心", fontWeight = FontWeight.Bold)
}
