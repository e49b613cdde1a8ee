/*
 * Draws one bold Text label naming member usage statistics, for whichever slot invokes it.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object OrgUsageStatsScreenLambda1 {
    @Composable
    operator fun invoke() {
        Text("成员使用统计", fontWeight = FontWeight.Bold)
    }
}
