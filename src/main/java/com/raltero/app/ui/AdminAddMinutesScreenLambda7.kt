/*
 * Provides a RowScope receiver lambda, so it can only run inside a row, showing "赠送会员升级" (gift
 * membership upgrade).
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object AdminAddMinutesScreenLambda7 {
    // Button content
    val content: @Composable RowScope.() -> Unit = {
        Text("赠送会员升级")
    }
}
