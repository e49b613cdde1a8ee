/*
 * Holds one shared composable showing the "图片验证码" (image verification code) label.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object LoginScreenLambda5 {
    val INSTANCE: @Composable () -> Unit = {
        Text("图片验证码")
    }
}
