/*
 * Puts a white settings icon button in the top bar's action row; clicking sets showSettings to
 * true, the counterpart of RemoteKbmCloseSettings, which sets it back to false.
 */
package com.raltero.app.remote.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.RemoteKbmSettingsAction(showSettings: MutableState<Boolean>) {
    IconButton(
        onClick = { showSettings.value = true }
    ) {
        Icon(
            imageVector = Icons.Default.Settings,
            contentDescription = "设置",
            tint = Color.White
        )
    }
}
