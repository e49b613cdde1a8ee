/*
 * Stores the title, subtitle and icon of one SectionTitle call so that call can be replayed
 * against a later Composer.
 */
package com.raltero.app.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.vector.ImageVector

private class SectionTitleLambda(
    private val title: String,
    private val subtitle: String,
    private val icon: ImageVector,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(callback: Composer, frame: Int) {
        // The frame argument is unused; the captured flags, with the lowest bit set, are
        // normalised by updateChangedFlags.
        com.raltero.app.ui.screen.SectionTitle(
            title = title,
            subtitle = subtitle,
            icon = icon,
            composer = callback,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
