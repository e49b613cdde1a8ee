/*
 * Wraps the plan card body in a rounded Material 3 card with the theme's primary-container color,
 * for use as a lazy-list item.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.raltero.app.data.TrainingPlan

internal class PlanContentItemLambda(
    private val plan: TrainingPlan,
    private val dimLabels: Map<String, String>,
    private val dimColors: Map<String, Color>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
        ) {
            // A new PlanContentCardLambda is built on every composition from the same plan and
            // maps, then invoked inside the card's column content.
            PlanContentCardLambda(plan, dimLabels, dimColors).invoke(this)
        }
    }
}
