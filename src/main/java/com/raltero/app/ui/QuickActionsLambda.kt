package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class QuickActionsLambda(
    private val onNavigateToTodo: () -> Unit,
    private val onNavigateToCommSummary: () -> Unit
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) on both cards splits the row width evenly once the 16dp side padding and
            // the 12dp gap are taken out.
            Card(
                Modifier.weight(1f).height(80.dp)
                    .clickable(onClick = remember(onNavigateToTodo) { TodoNavLambda(onNavigateToTodo) }),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.goldTone()),
                content = HomeScreenComposables.lambda21
            )
            Card(
                Modifier.weight(1f).height(80.dp)
                    .clickable(onClick = remember(onNavigateToCommSummary) { CommSummaryNavLambda(onNavigateToCommSummary) }),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.lavenderTone()),
                content = HomeScreenComposables.lambda22
            )
        }
    }
}
