/*
 * Supplies a RowScope content slot that renders only the fixed confirm label text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PracticeScreenLambda1 {
    val content: @Composable RowScope.() -> Unit = {
        Text("确定")
    }

}
