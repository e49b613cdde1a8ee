/*
 * Composable text content that shows the fixed label "Secret Access Key".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val KnowledgeScreenLambda42: @Composable () -> Unit = {
    Text(text = "Secret Access Key")
}
