/*
 * Supplies a RowScope content slot that renders only the fixed create-and-select label.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object PracticeScreenLambda13 {
    val content: @Composable RowScope.() -> Unit = {
        Text("创建并选择")
    }

}
