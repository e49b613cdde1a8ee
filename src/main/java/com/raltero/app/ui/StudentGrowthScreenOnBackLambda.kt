package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposition restart block of StudentGrowthScreen.
internal class StudentGrowthScreenOnBackLambda(private val onBack: () -> Unit, private val changed: Int) : Function2<Composer?, Int, Unit> {
    /**
     * Re-invokes StudentGrowthScreen with the captured onBack and flags. Setting the low bit of
     * changed makes the restarted call run instead of skipping.
     */
    override fun invoke(c: Composer?, i: Int) { StudentGrowthUi.StudentGrowthScreen(onBack, c, updateChangedFlags(changed or 1)) }
}
