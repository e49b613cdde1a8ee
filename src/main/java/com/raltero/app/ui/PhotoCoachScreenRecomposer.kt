/*
 * Re-enters PhotoCoachScreen with the callbacks and flags captured at construction. The captured
 * changed value has its lowest bit set, so 4 becomes 5, and passes through o_2.r before use.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

internal class PhotoCoachScreenRecomposer(
    private val onBack: () -> Unit,
    private val onNavigateToPaywall: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        PhotoCoachScreen(
            onBack,
            onNavigateToPaywall,
            composer,
            androidx.compose.runtime.o_2.r(this.changed or 1),
            default,
        )
    }
}
