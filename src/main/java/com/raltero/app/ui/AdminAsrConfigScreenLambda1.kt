/*
 * Provides a composable lambda that draws the text "ASR引擎参数配置" (ASR engine parameter
 * configuration) in bold.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object AdminAsrConfigScreenLambda1 {
    val content: @Composable () -> Unit = {
        Text("ASR引擎参数配置", fontWeight = FontWeight.Bold)
    }
}
