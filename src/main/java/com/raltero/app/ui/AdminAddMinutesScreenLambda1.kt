/*
 * Provides a composable lambda that draws the text "会员升级" (membership upgrade) in bold weight.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object AdminAddMinutesScreenLambda1 {
    val content: @Composable () -> Unit = {
        Text("会员升级", fontWeight = FontWeight.Bold)
    }
}
