/*
 * Composable text content labelling an optional public URL built automatically by default.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val KnowledgeScreenLambda49: @Composable () -> Unit = {
    Text(text = "公网访问URL（可选，默认自动拼接）")
}
