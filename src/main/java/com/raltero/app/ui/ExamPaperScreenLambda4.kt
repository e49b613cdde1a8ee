/*
 * Shows three lines of Chinese text: two sample topics, then a note that leaving it blank gives
 * mixed questions.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ExamPaperScreenLambda4 {
    @Composable
    fun invoke() {
        Text(
            "如有理数的概念\n一元一次方程\n留空将综合出题"
        )
    }
}
