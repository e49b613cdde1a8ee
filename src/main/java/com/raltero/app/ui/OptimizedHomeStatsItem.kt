package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Lightbulb
import com.raltero.app.ui.components.AppStatCard

// ── 统计卡片（滚动，不粘） ─────────────────────────

internal class OptimizedHomeStatsItem(
    private val sessionCount: Int,
    private val todoCount: Int,
    private val knowledgeCount: Int
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // offset moves only where the row is drawn, not its measured slot. The list still reserves
        // the full height, leaving a 22dp gap below while the cards overlap 22dp into the previous
        // item.
        val contentPadding = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.screenPadding)
            .offset(y = (-22).dp)
        // spacedBy inserts itemSpacing only between cards, not at the row ends, so the outer edges
        // stay at screenPadding.
        Row(
            modifier = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
        ) {
            // weight(1f) on all three cards splits the width left after the two gaps evenly; for
            // example, 300dp remaining gives each card 100dp.
            AppStatCard(
                modifier = Modifier.weight(1f),
                icon = Icons.Filled.Forum,
                value = sessionCount.toString(),
                label = "会话数",
                contentColor = wordColor(),
                containerColor = wordColor().copy(alpha = 0.1f),
                minHeight = 60.dp,
                compact = true
            )
            // Counts are shown through toString unchanged, so 0 displays "0" and a negative count
            // keeps its minus sign.
            AppStatCard(
                modifier = Modifier.weight(1f),
                icon = Icons.Filled.CheckCircle,
                value = todoCount.toString(),
                label = "待办",
                contentColor = forestTone(),
                containerColor = forestTone().copy(alpha = 0.1f),
                minHeight = 60.dp,
                compact = true
            )
            AppStatCard(
                modifier = Modifier.weight(1f),
                icon = Icons.Filled.Lightbulb,
                value = knowledgeCount.toString(),
                label = "知识",
                contentColor = cyanTone(),
                containerColor = cyanTone().copy(alpha = 0.1f),
                minHeight = 60.dp,
                compact = true
            )
        }
    }
}
