package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposition restart block of TypeChip.
internal class TypeChipClickLambda(
    private val key: String,
    private val label: String,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Re-invokes TypeChip with the captured key, label, selected and onClick. The low bit of
     * changed is set so the restarted call runs rather than skips.
     */
    override fun invoke(c: Composer?, i: Int) { StudentGrowthUi.TypeChip(key, label, selected, onClick, c, updateChangedFlags(changed or 1)) }
}
