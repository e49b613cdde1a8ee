/*
 * Emits the Chinese label "reconfigure" as a single Text inside the caller's RowScope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ExamPaperScreenLambda3 {
    @Composable
    fun invoke(RowScopeInstance: RowScope) {
        Text("重新配置")
    }
}
