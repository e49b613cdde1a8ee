package com.raltero.app.ui

import androidx.compose.runtime.Composable

// Recomposition restart block of TypeChip.
internal class TypeChipClickLambda(
    private val key: String,
    private val label: String,
    private val selected: Boolean,
    private val onClick: () -> Unit,
) {
    /**
     * Re-invokes TypeChip with the captured key, label, selected and onClick.
     */
    @Composable
    operator fun invoke() { TypeChip(key, label, selected, onClick) }
}
