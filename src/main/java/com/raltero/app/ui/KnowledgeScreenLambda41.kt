/*
 * Composable text content that shows the fixed label "Access Key ID".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val KnowledgeScreenLambda41: @Composable () -> Unit = {
    Text(text = "Access Key ID")
}
