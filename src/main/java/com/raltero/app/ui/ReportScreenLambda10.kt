/*
 * Row-scoped composable showing the literal "Confirm masking" label, hard-coded rather than read
 * from string resources.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ReportScreenLambda10 {

    val content: @Composable RowScope.() -> Unit = {
        val label = "确认脱敏"

        Text(text = label)
    }
}
