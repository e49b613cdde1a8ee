/*
 * Supplies the placeholder text showing one sample number or a comma-separated list.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val adminGrantQuotaPhonePlaceholder: @Composable () -> Unit = {
    Text("例如: 13800138000 或多个用逗号分隔")
}
