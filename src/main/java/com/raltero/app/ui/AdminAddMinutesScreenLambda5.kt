/*
 * Provides a composable lambda that shows the plain text "正式会员" (full member) as its content.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object AdminAddMinutesScreenLambda5 {
    val content: @Composable () -> Unit = {
        Text("正式会员")
    }
}
