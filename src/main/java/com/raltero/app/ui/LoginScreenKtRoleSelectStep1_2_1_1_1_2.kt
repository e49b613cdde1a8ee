/*
 * Renders one profession name as 13 sp text, leaving every other style to Text's defaults.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

private class LoginScreenKtRoleSelectStep1_2_1_1_1_2(
    private val name: String
) {
    @Composable
    operator fun invoke() {
        Text(text = name, fontSize = 13.sp)
    }
}
