/*
 * Builds a button row label that shows a fixed busy text while analysis runs and the given button
 * text otherwise.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private fun ButtonLabel(isAnalyzing: Boolean, buttonText: String): @Composable RowScope.() -> Unit = {
    Text(text = if (isAnalyzing) "分析中…" else buttonText)
}
