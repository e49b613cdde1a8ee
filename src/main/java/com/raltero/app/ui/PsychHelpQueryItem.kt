/*
 * Renders one outlined text field bound to ui.avatarInfo. Each edit goes through
 * PsychHelpQueryChanged, which copies viewModel.state with the new text. The label comes from
 * PsychHelpTitleContent built from the same ui.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PsychHelpQueryItem(
    private val ui: PsychHelpUiState,
    private val viewModel: PsychHelpViewModel
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // maxLines = 2 caps the field's visible height at two lines of text.
        OutlinedTextField(
            value = ui.avatarInfo,
            onValueChange = PsychHelpQueryChanged(viewModel),
            modifier = Modifier.fillMaxWidth(),
            label = { PsychHelpTitleContent(ui)() },
            placeholder = { PsychHelpQueryPlaceholder() },
            maxLines = 2,
            shape = RoundedCornerShape(12.dp)
        )
    }
}
