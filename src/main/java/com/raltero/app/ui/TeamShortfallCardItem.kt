/*
 * Wraps TeamShortfallCardContent in a full-width lazy-list card with 16 dp rounded corners. The
 * container turns lavender when shortfalls exist and uses the theme surface colour otherwise.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.TeamShortfallCardItem(
    uiState: MutableState<TeamShortfallUiState>,
) {
    // The container colour reads uiState.value, so the card changes tint as soon as the state
    // gains or loses shortfalls.
    Card(
        modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (uiState.value.teamShortfalls.isNotEmpty()) LavenderTone else MaterialTheme.colorScheme.surface,
        ),
    ) {
        TeamShortfallCardContent(uiState = uiState)
    }
}
