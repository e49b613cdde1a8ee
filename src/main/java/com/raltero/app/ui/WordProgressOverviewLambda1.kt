/*
 * Captures the three counts and the change flags of a WordProgressOverview call so Compose can run
 * it again on restart. The flags, with bit 0 set, go before the composer.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-invokes WordProgressOverview when its scope is recomposed.
internal class WordProgressOverviewLambda1(
    private val total: Int,
    private val mastered: Int,
    private val learning: Int,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        WordProgressOverview(total, mastered, learning, updateChangedFlags(changed or 1), composer)
    }
}
