/*
 * Draws the current role label after a fixed prefix, using proLabel as the fallback.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

internal class SelectedRoleLabelContent(
    private val selectedRoleLabel: String,
    private val proLabel: String,
) {
    @Composable
    operator fun invoke() {
        val s: String
        // isBlank also treats whitespace-only text such as "  " as missing, so proLabel is shown
        // in that case.
        if (selectedRoleLabel.isBlank()) {
            s = proLabel
        } else {
            s = selectedRoleLabel
        }
        Text("跟随当前·" + s)
    }
}
