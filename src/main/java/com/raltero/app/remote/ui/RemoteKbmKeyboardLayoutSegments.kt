/*
 * Draws one segmented button per KeyboardLayout entry and marks as selected the one equal to the
 * shared state; a click stores that button's layout in the state, so the row recomposes with the
 * new selection.
 */
package com.raltero.app.remote.ui

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun SingleChoiceSegmentedButtonRowScope.RemoteKbmKeyboardLayoutSegments(keyboardLayout: MutableState<KeyboardLayout>) {
    KeyboardLayout.entries.forEachIndexed { index, layout ->
        val selected = keyboardLayout.value == layout
        SegmentedButton(
            selected = selected,
            onClick = RemoteKbmSetKeyboardLayout(layout, keyboardLayout),
            shape = SegmentedButtonDefaults.itemShape(index, KeyboardLayout.entries.size),
            label = { RemoteKbmKeyboardLayoutLabel(layout) }
        )
    }
}
