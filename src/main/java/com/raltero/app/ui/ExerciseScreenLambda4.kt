/*
 * Text slot prompting for an answer, in a smaller 13 sp font.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal val ExerciseScreenLambda4: @Composable () -> Unit = {
    Text("请输入你的答案", fontSize = 13.sp)
}
