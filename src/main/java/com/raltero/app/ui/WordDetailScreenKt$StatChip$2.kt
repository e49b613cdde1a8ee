/*
 * Replays a statChip call with its stored label, value and colour when Compose recomposes that
 * chip.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color

// Re-runs statChip when its restart scope is recomposed.
private class StatChipRecompose(
    private val label: String,
    private val value: Int,
    private val color: Color,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // statChip takes its parameters in a different order from this class's fields: value,
        // flags, colour, composer, then label.
        statChip(value, updateChangedFlags(changed or 1), color, composer, label)
    }
}
