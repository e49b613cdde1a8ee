/*
 * Row-scoped content slot that shows 再来一次 ("try again") at a fixed 16.sp font size.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object WordChallengeScreenLambda3 {
    @Composable
    operator fun RowScope.invoke(): Unit {
        // fontSize in sp scales with the user's font-size setting.
        Text("再来一次", fontSize = 16.sp)
    }

}
