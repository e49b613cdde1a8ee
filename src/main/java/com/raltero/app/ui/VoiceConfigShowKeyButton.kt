/*
 * Eye-icon button that flips the shared show-key flag. The flag is read during composition, so
 * each toggle redraws the icon and its description.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff

internal class VoiceConfigShowKeyButton(
    private val showKey: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // The click inverts the current value, so two clicks restore the original visibility.
        IconButton(onClick = { showKey.value = !showKey.value }) {
            Icon(
                imageVector = if (showKey.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                contentDescription = if (showKey.value) "隐藏" else "显示",
            )
        }
    }
}
