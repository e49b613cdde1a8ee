/*
 * Returns a mode picker as a composable lambda with a single-choice segmented row as its receiver.
 * It draws one button per Mode entry, selects the one matching currentMode, and sets currentMode
 * on a tap.
 */
package com.raltero.app.remote.ui

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun ModeSelectorRowContent(
    currentMode: MutableState<Mode>,
): @Composable SingleChoiceSegmentedButtonRowScope.() -> Unit {
    // The receiver scope lets SegmentedButton be called directly. The index and Mode.entries.size
    // give each button its position-dependent shape.
    return {
        Mode.entries.forEachIndexed { index, mode ->
            val selected = currentMode.value == mode
            SegmentedButton(
                selected = selected,
                onClick = { currentMode.value = mode },
                shape = SegmentedButtonDefaults.itemShape(index, Mode.entries.size),
            ) {
                ModeLabel(mode)
            }
        }
    }
}
