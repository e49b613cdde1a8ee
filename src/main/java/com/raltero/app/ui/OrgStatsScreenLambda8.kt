/*
 * Supplies the close label as RowScope content, the receiver a Material3 button body uses.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object OrgStatsScreenLambda8 {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text("关闭")
    }
}
