/*
 * Holds one shared composable drawing the icon from c7_2.b(), described as "刷新验证码" (refresh
 * verification code).
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.c7_2

internal object LoginScreenLambda4 {
    val INSTANCE: @Composable () -> Unit = {
        Icon(c7_2.b(), contentDescription = "刷新验证码")
    }
}
