/*
 * Composable hint drawn at 10 sp through TextSizes.sp, saying help works with empty input, judged
 * from the current conversation.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import units.TextSizes

internal val SessionScreenLambda52: @Composable () -> Unit = { Text("留空也能求助，AI 会基于当前对话自动判断", fontSize = TextSizes.sp(10)) }
