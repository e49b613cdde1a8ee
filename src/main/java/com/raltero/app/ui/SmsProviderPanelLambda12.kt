/*
 * Label composable that shows 服务商名称, meaning "provider name".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object SmsProviderPanelLambda12 {
    val providerNameLabel: @Composable () -> Unit = {
        Text(text = "服务商名称")
    }
}
