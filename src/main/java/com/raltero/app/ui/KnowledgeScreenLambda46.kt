/*
 * Composable text content showing the fixed sample bucket name "demoapp".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val KnowledgeScreenLambda46: @Composable () -> Unit = {
    Text(text = "demoapp")
}
