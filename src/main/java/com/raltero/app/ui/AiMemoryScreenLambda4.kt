/*
 * Composable slot that renders the fixed text "搜索记忆…" (search memories).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val AiMemoryScreenLambda4: @Composable () -> Unit = {
    Text("搜索记忆…")
}
