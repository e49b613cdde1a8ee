/*
 * Composable text content showing a sample URL with bucket and region segments.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val KnowledgeScreenLambda44: @Composable () -> Unit = {
    Text(text = "https://bucket.obs.region.ctyun.cn")
}
