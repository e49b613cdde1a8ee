/*
 * Restart callback that calls ScreenComposables.ProviderBadge again with the captured provider,
 * count and flags.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Restarts [ScreenComposables.ProviderBadge] on recomposition. */
internal class ProviderBadgeLambda2(
    private val provider: String,
    private val count: Int,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The arguments are positional, in the order count, flags, composer, provider, and
        // reordering them would send values to the wrong parameters.
        ScreenComposables.ProviderBadge(count, updateChangedFlags(changed or 1), composer, provider)
    }
}
