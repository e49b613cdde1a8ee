/*
 * Picks the label of the regenerate confirm button from the shared report UI state. It shows the
 * in-progress text while regenerating is true and the confirm text otherwise.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.ReportUiState

// Label of the regenerate confirm button.
internal class RegenerateButtonTextLambda(
    private val uiState: State<ReportUiState>,
) {
    @Composable
    operator fun invoke() {
        Text(if (uiState.value.regenerating) "生成中..." else "确认生成")
    }
}
