/*
 * Returns a layout picker as a composable lambda whose receiver is a single-choice segmented row.
 * The lambda draws one button per KeyboardLayout entry, marks the one equal to the shared state as
 * selected, and stores the tapped entry.
 */
package com.raltero.app.remote.ui

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

@Composable
internal fun LayoutSelectorRowContent(
    keyboardLayout: MutableState<KeyboardLayout>,
): @Composable SingleChoiceSegmentedButtonRowScope.() -> Unit {
    // The lambda captures the MutableState itself, not its value, so every run of the returned
    // content reads the current selection instead of the value at creation.
    return {
        KeyboardLayout.entries.forEachIndexed { index, layout ->
            val selected = keyboardLayout.value == layout
            SegmentedButton(
                selected = selected,
                onClick = { keyboardLayout.value = layout },
                shape = SegmentedButtonDefaults.itemShape(index, KeyboardLayout.entries.size),
            ) {
                Text(
                    text = layout.label,
                    fontSize = 10.sp,
                )
            }
        }
    }
}
