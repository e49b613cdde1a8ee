/*
 * Shows the field label, a quoted form with ui.profileName when that name is not blank, and
 * otherwise a fixed generic label.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class PsychHelpTitleContent(private val ui: PsychHelpUiState) {
    @Composable
    operator fun invoke() {
        Text(if (ui.profileName.isNotBlank()) "「${ui.profileName}」的信息" else "关注人信息", fontSize = 13.sp)
    }
}
