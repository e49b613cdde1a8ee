/*
 * Draws the Material 3 dropdown trailing arrow, whose direction follows sceneExpanded; reading the
 * state during composition makes the icon recompose when the menu opens or closes. The OptIn is
 * needed because this API is experimental.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class TaskScreenCreateTaskDialogSceneExpandedIcon(
    private val sceneExpanded: MutableState<Boolean>
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = sceneExpanded.value)
    }

}
