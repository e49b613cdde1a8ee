/*
 * Draws one scene's name as plain Text for a dropdown menu item; the name is fixed at
 * construction.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class TaskScreenCreateTaskDialogSceneItemLabel(
    private val name: String
) {
    @Composable
    operator fun invoke() {
        Text(text = name)
    }

}
