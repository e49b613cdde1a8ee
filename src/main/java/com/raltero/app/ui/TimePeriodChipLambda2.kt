/*
 * Restart callback that calls ScreenComposables.TimePeriodChip again with the captured label,
 * selection state, click handler and flags.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Restarts [ScreenComposables.TimePeriodChip] on recomposition. */
internal class TimePeriodChipLambda2(
    private val label: String,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The same captured onClick instance is forwarded, and the flags come first, before
        // composer, label, onClick and selected.
        ScreenComposables.TimePeriodChip(updateChangedFlags(changed or 1), composer, label, onClick, selected)
    }
}
