/*
 * Renders the preference summary from the UI state as padded text in the theme's on-surface color.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.PortraitUiState

@Composable
internal fun PortraitSummaryText(state: State<PortraitUiState>) {
    // Reading state.value during composition subscribes this composable, so it recomposes each
    // time the summary changes.
    val summary = state.value.preferenceSummary

    Text(
        summary,
        modifier = Modifier.padding(12.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 13.sp,
        lineHeight = 20.sp
    )
}
