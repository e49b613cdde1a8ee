/*
 * Draws the given mode's title as a Text at 13 sp, with no other styling.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.raltero.app.viewmodel.Mode

internal class ModeLabel(val mode: Mode)

@Composable
internal fun ModeLabel.ModeLabel() {
    Text(mode.title, fontSize = 13.sp)
}
