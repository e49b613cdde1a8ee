/*
 * Wraps the plan header in a rounded card tinted with the plan-card tone, for use as one lazy-list
 * item. It creates a new PlanHeaderContent for the same plan on each composition.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.raltero.app.data.TrainingPlan

class PlanHeaderItem(private val plan: TrainingPlan) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        Card(
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.planCardTone()),
        ) {
            PlanHeaderContent(plan).invoke()
        }
    }
}
