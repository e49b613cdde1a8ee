/*
 * Keeps the badge, title, subtitle and colour of a memoryRow call so Compose can redraw that row
 * with the same values.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color

// Re-runs memoryRow when its restart scope is recomposed.
private class MemoryRowRecompose(
    private val badge: String,
    private val title: String,
    private val sub: String,
    private val color: Color,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Arguments are passed back in their original order, with the stored changed bits forced
        // and the runtime's own flags discarded.
        memoryRow(badge, title, sub, color, composer, updateChangedFlags(changed or 1))
    }
}
