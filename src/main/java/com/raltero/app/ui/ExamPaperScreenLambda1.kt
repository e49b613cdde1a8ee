/*
 * Shows the Chinese title "AI exam paper generator" in semi-bold weight.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object ExamPaperScreenLambda1 {
    @Composable
    fun invoke() {
        Text("AI试卷生成器", fontWeight = FontWeight.SemiBold)
    }
}
