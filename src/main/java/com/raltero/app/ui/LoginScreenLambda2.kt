/*
 * Holds one shared composable showing the "手机号" (phone number) label text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object LoginScreenLambda2 {
    val INSTANCE: @Composable () -> Unit = {
        Text("手机号")
    }
}
