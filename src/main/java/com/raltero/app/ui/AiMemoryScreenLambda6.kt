/*
 * Composable slot that renders the fixed label "全部" (all) as plain text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val AiMemoryScreenLambda6: @Composable () -> Unit = {
    Text("全部")
}
