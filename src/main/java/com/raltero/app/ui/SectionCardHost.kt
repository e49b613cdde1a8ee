/*
 * Stores a title, an icon and a body lambda, and when invoked in composition it forwards them
 * unchanged to SectionCard.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

class SectionCardHost(private val title: String, private val icon: ImageVector, private val content: @Composable ColumnScope.() -> Unit) {
    @Composable
    operator fun invoke() {
        SectionCard(title, icon, content)
    }
}
