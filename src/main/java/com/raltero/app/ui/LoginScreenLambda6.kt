/*
 * Holds one shared composable showing the "验证码" (verification code) label text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object LoginScreenLambda6 {
    val INSTANCE: @Composable () -> Unit = {
        Text("验证码")
    }
}
