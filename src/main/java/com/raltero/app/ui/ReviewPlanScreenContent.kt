/*
 * Holds the arguments of one ReviewPlanScreen call so the call can be replayed with the same
 * onBack and default values.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs ReviewPlanScreen when its scope is recomposed
class ReviewPlanScreenContent(
    private val onBack: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ReviewPlanScreen(onBack, composer, updateChangedFlags(changed or 1), default)
    }
}
