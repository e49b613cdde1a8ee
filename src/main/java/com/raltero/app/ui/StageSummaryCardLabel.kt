/*
 * RowScope composable label that shows 收起 (collapse) when show is true and 展开 (expand) otherwise,
 * at 11 sp. The RowScope argument is not used.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class StageSummaryCardLabel(
    private val show: Boolean,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(if (show) "收起" else "展开", fontSize = 11.sp)
    }
}
