/*
 * Puts the section layout in a Material Card, whose ColumnScope content gives
 * OlympiadSectionCardContent its receiver; icon and title swap order on the way.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * 章节卡片
 */
@Composable
internal fun OlympiadSection(
    title: String,
    icon: ImageVector,
    content: @Composable ColumnScope.() -> Unit
) {
    Card {
        OlympiadSectionCardContent(icon, title, content)
    }
}
