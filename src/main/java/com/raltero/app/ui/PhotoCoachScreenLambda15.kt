/*
 * Holds a RowScope composable that shows a plain cancel label in the default text style.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PhotoCoachScreenLambda15 {
    val content: @Composable RowScope.() -> Unit = {
        Text("取消")
    }
}
