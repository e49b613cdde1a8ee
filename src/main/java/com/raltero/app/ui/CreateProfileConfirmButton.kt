/*
 * Renders the create dialog's confirm button wired to CreateProfileClick, enabled only when the
 * trimmed name is non-blank, the same check the click repeats before acting.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class CreateProfileConfirmButton(
    private val viewModel: PsychHelpViewModel,
    private val newName: MutableState<String>
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(
            onClick = CreateProfileClick(viewModel, newName),
            enabled = newName.value.trim().isNotBlank(),
            content = PsychHelpComposable13,
        )
    }
}
