/*
 * Holds a RowScope composable that shows a plain label meaning clear, in the default text style.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PhotoCoachScreenLambda10 {
    val content: @Composable RowScope.() -> Unit = {
        Text("清空")
    }
}
