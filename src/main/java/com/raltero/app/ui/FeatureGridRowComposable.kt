/*
 * Stores a feature list and a flags value so FeatureGridRow can be called later as a (Composer,
 * Int) function.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs FeatureGridRow with the captured arguments on recomposition.
internal class FeatureGridRowComposable(
    private val features: List<HomeFeature>,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        force: Int
    ) {
        // Force is ignored; the flags get the lowest bit set first.
        FeatureGridRow(
            features,
            composer,
            updateChangedFlags(changed or 0x1)
        )
    }
}
