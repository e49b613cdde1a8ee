/*
 * Label composable that shows 服务商类型, meaning "provider type".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object SmsProviderPanelLambda13 {
    val providerTypeLabel: @Composable () -> Unit = {
        Text(text = "服务商类型")
    }
}
