/*
 * Lays out a markdown string as a full-width, start-aligned column and hands the text to
 * ScreenComposables.MarkdownBody for rendering.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class OverviewColumnContent(
    private val overview: String,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() = Column(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp).fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        ScreenComposables.MarkdownBody(overview)
    }
}
