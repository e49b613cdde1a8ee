/*
 * Supplies the bold title text shown at the top of the quota grant screen.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val adminGrantQuotaTitle: @Composable () -> Unit = {
    Text("配额授予", fontWeight = FontWeight.Bold)
}
