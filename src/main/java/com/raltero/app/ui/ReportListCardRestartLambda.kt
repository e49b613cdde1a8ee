/*
 * Keeps a section's title, icon, accent colour, background colour and items. It passes them in
 * that order to FeedbackSection on every invoke.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class ReportListCardRestartLambda(
    private val title: String,
    private val icon: ImageVector,
    private val accentColor: Color,
    private val bgColor: Color,
    private val items: List<String>,
) {
    @Composable
    operator fun invoke() {
        FeedbackSection(title, icon, accentColor, bgColor, items)
    }
}
