/*
 * Replays one StatItem call with its captured label, value and colour each time it is handed a new
 * Composer.
 */
package com.raltero.app.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color

private class StatItemLambda(
    private val label: String,
    private val value: String,
    private val color: Color,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(callback: Composer, frame: Int) {
        // Instead of frame, it uses the captured flags with the lowest bit ORed in, passed through
        // updateChangedFlags.
        com.raltero.app.ui.screen.StatItem(
            label = label,
            value = value,
            color = color,
            composer = callback,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
