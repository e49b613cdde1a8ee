/*
 * Composable slot with no receiver, showing the label "added to knowledge base".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DocumentScanScreenLambda21: @Composable () -> Unit = {
    Text("已入知识库")
}
