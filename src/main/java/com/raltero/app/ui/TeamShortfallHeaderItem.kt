/*
 * Places TeamShortfallSummary in a full-width card with 16 dp rounded corners as a lazy-list item,
 * passing the shared state on unchanged. Unlike the shortfall card, its colours stay at the Card
 * defaults.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.TeamShortfallHeaderItem(
    uiState: MutableState<TeamShortfallUiState>,
) {
    Card(
        modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
    ) {
        TeamShortfallSummary(uiState = uiState)
    }
}
