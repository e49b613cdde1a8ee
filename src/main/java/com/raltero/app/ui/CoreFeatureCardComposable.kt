/*
 * Holds one feature, its click callback and a flags value so the card can be called later as a
 * (Composer, Int) function.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs CoreFeatureCard with the captured arguments on recomposition.
internal class CoreFeatureCardComposable(
    private val feature: HomeFeature,
    private val onClick: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        force: Int
    ) {
        // The force value is not read; the stored flags, with the lowest bit set and passed
        // through updateChangedFlags, become the card's flags argument.
        CoreFeatureCard(
            feature,
            onClick,
            composer,
            updateChangedFlags(changed or 0x1)
        )
    }
}
