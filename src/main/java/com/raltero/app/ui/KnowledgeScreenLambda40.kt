/*
 * Composable text content showing a sample storage endpoint host string.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val KnowledgeScreenLambda40: @Composable () -> Unit = {
    Text(text = "obs.cn-north-1.ctyun.cn")
}
