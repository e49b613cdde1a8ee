/*
 * Wraps a RoleChip call, keeping its label, selection state, click handler and modifier so the
 * chip can be drawn by invoking this object.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class RoleChipContent(
    private val label: String,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        RoleChip(label, selected, onClick, modifier)
    }
}
