/*
 * Holds one shared composable drawing the refresh icon, described as "刷新验证码" (refresh
 * verification code).
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh

internal object LoginScreenLambda4 {
    val INSTANCE: @Composable () -> Unit = {
        Icon(Icons.Filled.Refresh, contentDescription = "刷新验证码")
    }
}
