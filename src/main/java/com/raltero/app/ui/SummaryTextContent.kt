/*
 * Displays the current learning summary from the import UI state as padded body-large text,
 * invoked as a ColumnScope extension.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.AudioImportUiState

/**
 * Composable content that renders the learning summary text inside a
 * [androidx.compose.foundation.layout.ColumnScope].
 */
class SummaryTextContent(
    private val state: State<AudioImportUiState>
) : ColumnScopeAction {

    @Composable
    override fun ColumnScope.invoke() {
        // Reading state.value here makes this recompose when the summary changes; an empty summary
        // still renders an empty, padded Text.
        val summary = state.value.learningSummary
        Text(summary, Modifier.padding(12.dp), lineHeight = 20.sp, style = MaterialTheme.typography.bodyLarge)
    }
}
