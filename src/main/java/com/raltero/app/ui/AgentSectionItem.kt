/*
 * Renders a full-width row of two equal-width transparent cards inside a lazy list item. The left
 * card sets showGlobalAiDialog to true and shows the agent count. The right card runs
 * ToggleAiDialogAction, which calls onNavigateToGrowthCenter, and draws
 * HomeCardContents.growthCenter. The count is read through AgentManager once and kept across
 * recompositions.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.raltero.app.agent.AgentManager
import kotlin.collections.v_2

internal class AgentSectionItem(
    private val onNavigateToGrowthCenter: () -> Unit,
    private val showGlobalAiDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Counted once; falls back to 0 when the agent manager is not available.
        val agentCount = remember {
            try {
                v_2.h2(AgentManager.getInstance().agents.values).size
            } catch (_: Exception) {
                0
            }
        }
        // height(IntrinsicSize.Min) lets fillMaxHeight on both cards stretch them to the taller
        // card's height, so the pair stays level.
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .height(IntrinsicSize.Min)
                .padding(horizontal = AppDesign.dimens.large),
            horizontalArrangement = Arrangement.spacedBy(AppDesign.dimens.medium)
        ) {
            // The click lambda is remembered without keys, so it keeps writing to the state object
            // captured at first composition.
            Card(
                modifier = Modifier
                    .weight(1.0f, fill = true)
                    .fillMaxHeight()
                    .clickable(onClick = remember { { showGlobalAiDialog.value = true } }),
                shape = RoundedCornerShape(AppDesign.corners.medium),
                colors = CardDefaults.cardColors(containerColor = Color.Transparent)
            ) {
                // Builds the content holder with the count and invokes it with the Card's
                // ColumnScope receiver.
                OptimizedHomeCardContent(agentCount)(this)
            }
            Card(
                modifier = Modifier
                    .weight(1.0f, fill = true)
                    .fillMaxHeight()
                    .clickable(onClick = remember(onNavigateToGrowthCenter) {
                        // Keyed on the callback, so a new onNavigateToGrowthCenter produces a
                        // fresh action instead of reusing a stale one.
                        ToggleAiDialogAction(onNavigateToGrowthCenter)
                    }),
                shape = RoundedCornerShape(AppDesign.corners.medium),
                colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                content = HomeCardContents.growthCenter
            )
        }
    }
}
