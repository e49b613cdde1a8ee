/*
 * Holds a title and icon and, when invoked, passes both to sectionTitle to draw a group header.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** 分组标题行 */
class SectionTitleContent2(private val title: String, private val icon: ImageVector) {
    @Composable
    operator fun invoke() {
        sectionTitle(title, icon)
    }
}
