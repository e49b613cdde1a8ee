/*
 * Draws one segmented button per Mode entry in the given row scope. The button whose mode equals
 * currentMode is shown as selected, and a click replaces currentMode's value, which recomposes the
 * row.
 */
package com.raltero.app.remote.ui

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ModeSelectorContent(
    private val currentMode: MutableState<Mode>,
) {
    @Composable
    operator fun invoke(scope: SingleChoiceSegmentedButtonRowScope) {
        Mode.entries.forEachIndexed { index, mode ->
            val selected = currentMode.value == mode
            scope.SegmentedButton(
                selected = selected,
                onClick = { currentMode.value = mode },
                shape = SegmentedButtonDefaults.itemShape(index, Mode.entries.size),
            ) {
                // The button's content comes from ModeLabel, so each mode's label is decided
                // there.
                ModeLabel(mode)
            }
        }
    }
}
