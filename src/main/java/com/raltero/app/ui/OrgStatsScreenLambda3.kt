/*
 * Emits one lazy list item holding the department visit statistics heading, drawn by sectionTitle
 * with a bar chart icon.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart

internal object OrgStatsScreenLambda3 {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        sectionTitle("部门拜访统计", Icons.Filled.BarChart)
    }
}
