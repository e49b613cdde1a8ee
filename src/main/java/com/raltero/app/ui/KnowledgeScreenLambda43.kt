/*
 * Composable text content labelling an optional public access URL, in Chinese.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val KnowledgeScreenLambda43: @Composable () -> Unit = {
    Text(text = "公网访问URL（可选）")
}
