/*
 * Draws the fixed text 关闭 (close) as content for a slot that supplies a RowScope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object OrgUsageStatsLambda6 {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("关闭")
    }
}
