/*
 * Holds a composable that shows a 12sp Chinese hint asking the user to type a question.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object PersonalKnowledgeScreenLambda4 {
    val content: @Composable () -> Unit = {
        Text("输入问题，查找相关知识", fontSize = 12.sp)
    }
}
