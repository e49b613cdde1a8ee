/*
 * Row-scoped content slot that shows 返回 ("back") at a fixed 16.sp font size.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object WordChallengeScreenLambda4 {
    @Composable
    operator fun RowScope.invoke(): Unit {
        // Matches the 16.sp size used for the 再来一次 label.
        Text("返回", fontSize = 16.sp)
    }

}
