/*
 * Builds one segmented button per Mode entry, selected when it equals currentMode; a click stores
 * that mode through RemoteKbmSetMode, and the new state value recomposes the row so exactly one
 * button shows as selected.
 */
package com.raltero.app.remote.ui

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun SingleChoiceSegmentedButtonRowScope.RemoteKbmModeSegments(currentMode: MutableState<Mode>) {
    Mode.entries.forEachIndexed { index, mode ->
        val selected = currentMode.value == mode
        SegmentedButton(
            selected = selected,
            onClick = RemoteKbmSetMode(mode, currentMode),
            shape = SegmentedButtonDefaults.itemShape(index, Mode.entries.size),
            label = { RemoteKbmModeLabel(mode) }
        )
    }
}
