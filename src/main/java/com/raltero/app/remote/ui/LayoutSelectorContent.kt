/*
 * Draws one segmented button per KeyboardLayout entry inside the row scope the caller passes in.
 * The button whose layout equals the shared state is marked selected, and a tap writes that layout
 * back into the state, which recomposes the row with the new highlight.
 */
package com.raltero.app.remote.ui

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

internal class LayoutSelectorContent(
    private val keyboardLayout: MutableState<KeyboardLayout>,
) {
    @Composable
    operator fun invoke(scope: SingleChoiceSegmentedButtonRowScope) {
        KeyboardLayout.entries.forEachIndexed { index, layout ->
            val selected = keyboardLayout.value == layout
            scope.SegmentedButton(
                selected = selected,
                onClick = { keyboardLayout.value = layout },
                shape = SegmentedButtonDefaults.itemShape(index, KeyboardLayout.entries.size),
            ) {
                Text(
                    text = layout.label,
                    fontSize = 11.sp,
                )
            }
        }
    }
}
