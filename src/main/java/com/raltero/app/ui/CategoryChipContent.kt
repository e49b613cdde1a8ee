/*
 * Forwards its five arguments unchanged, in the same order, to CategoryChip and adds no behaviour
 * of its own.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

@Composable
private fun CategoryChipContent(
    name: String,
    count: Int,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    CategoryChip(name, count, isSelected, onClick, onLongClick)
}
