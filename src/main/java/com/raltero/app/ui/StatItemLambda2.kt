/*
 * Restart callback that calls ScreenComposables.StatItem again with the captured label, value,
 * icon and flags ORed with 1.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.vector.ImageVector

/** Restarts [ScreenComposables.StatItem] on recomposition. */
internal class StatItemLambda2(
    private val label: String,
    private val value: String,
    private val icon: ImageVector,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // StatItem takes the flags and composer first and then icon, label, value, which is not
        // the constructor's order.
        ScreenComposables.StatItem(updateChangedFlags(changed or 1), composer, icon, label, value)
    }
}
