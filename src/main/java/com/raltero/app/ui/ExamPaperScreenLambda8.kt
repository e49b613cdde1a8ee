/*
 * Text slot that prompts the user to type in their answer.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ExamPaperScreenLambda8: @Composable () -> Unit = {
    Text("输入你的答案")
}
