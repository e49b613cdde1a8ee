/*
 * Composable text content labelling the region, in Chinese with "Region".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val KnowledgeScreenLambda47: @Composable () -> Unit = {
    Text(text = "区域(Region)")
}
