/*
 * Wraps the markdown summary in a SelectionContainer so its text can be selected and copied.
 */
package com.raltero.app.ui

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable

@Composable
fun StageSummarySelectable(summary: String) {
    SelectionContainer { StageSummaryMarkdownBlock(summary) }
}
