/*
 * Label composable that shows 测试手机号, meaning "test phone number".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object SmsProviderPanelLambda17 {
    val testPhoneLabel: @Composable () -> Unit = {
        Text(text = "测试手机号")
    }
}
