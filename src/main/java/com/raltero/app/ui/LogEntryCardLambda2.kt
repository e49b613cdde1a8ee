/*
 * Restart callback that calls ScreenComposables.LogEntryCard again with the captured log entry and
 * change flags.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Restarts [ScreenComposables.LogEntryCard] on recomposition. */
internal class LogEntryCardLambda2(private val log: ApiLogEntry, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is ignored. The captured flags are ORed with 1 and passed
        // through updateChangedFlags.
        ScreenComposables.LogEntryCard(log, composer, updateChangedFlags(changed or 1))
    }
}
