/*
 * Draws one bold Text label naming statistics and AI analysis, for whichever slot invokes it.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object OrgStatsScreenLambda1 {
    @Composable
    operator fun invoke() {
        Text("统计分析 & AI分析", fontWeight = FontWeight.Bold)
    }
}
