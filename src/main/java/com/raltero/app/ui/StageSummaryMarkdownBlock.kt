/*
 * Pads a markdown summary by 12.dp horizontally and 10.dp vertically, stretches it to full width,
 * and leaves the rendering to ScreenComposables.MarkdownBody.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun StageSummaryMarkdownBlock(summary: String) {
    Column(Modifier.padding(horizontal = 12.dp, vertical = 10.dp).fillMaxWidth()) { ScreenComposables.MarkdownBody(summary) }
}
