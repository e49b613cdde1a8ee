/*
 * Draws the given methodology name as plain Text at a fixed 11 sp font size, the name being fixed
 * at construction.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class TaskScreenCreateTaskDialogMethodologyLabel(
    private val name: String
) {
    @Composable
    operator fun invoke() {
        Text(text = name, fontSize = 11.sp)
    }

}
