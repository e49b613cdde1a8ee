/*
 * Provides a composable lambda that shows the plain text "永久会员" (permanent member) as its content.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object AdminAddMinutesScreenLambda6 {
    val content: @Composable () -> Unit = {
        Text("永久会员")
    }
}
