/*
 * Renders the single label 跳过这题 ("skip this question") in a row, with colour from ThemeColors and
 * a 13 size from the aliased TextSizes helper.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.ui.ThemeColors
import units.TextSizes as TextUnits

object ReviewPlanLambda9 {
    @Composable
    operator fun RowScope.invoke() {
        Text("跳过这题", color = ThemeColors.otherErrorColor(), fontSize = TextUnits.sp(13))
    }
}
