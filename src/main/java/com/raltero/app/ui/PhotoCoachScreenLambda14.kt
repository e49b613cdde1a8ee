/*
 * Holds a RowScope composable that shows a delete label in the theme's error color rather than a
 * fixed color.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PhotoCoachScreenLambda14 {
    val content: @Composable RowScope.() -> Unit = {
        Text("删除", color = MaterialTheme.colorScheme.error)
    }
}
