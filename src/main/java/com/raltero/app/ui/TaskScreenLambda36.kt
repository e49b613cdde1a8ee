/*
 * Slot content that shows a single fixed Chinese prompt string through Material 3 Text with
 * default styling.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val TaskScreenLambda36: @Composable () -> Unit = {
    Text(text = "对该任务完成情况进行点评")
}
