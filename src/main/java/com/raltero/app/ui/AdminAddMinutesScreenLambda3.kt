/*
 * Provides a composable lambda that shows the plain text "手机号" (phone number) as its content.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object AdminAddMinutesScreenLambda3 {
    val content: @Composable () -> Unit = {
        Text("手机号")
    }
}
