/*
 * Holds a RowScope composable that shows a delete label in a fixed red that does not come from the
 * theme.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object PersonalKnowledgeScreenLambda9 {
    val content: @Composable RowScope.() -> Unit = {
        Text("删除", color = Color.Red)
    }
}
