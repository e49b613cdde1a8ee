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
import com.google.android.gms.internal.mlkit_vision_common.b8_2
import com.google.android.gms.internal.mlkit_vision_common.c8_2
import com.google.android.gms.internal.mlkit_vision_common.p_2
import com.raltero.app.ui.components.AppCardComponents

// ── 统计卡片（滚动，不粘） ─────────────────────────

internal class OptimizedHomeStatsItem(
    private val sessionCount: Int,
    private val todoCount: Int,
    private val knowledgeCount: Int
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The negative y offset pulls the row 22dp up so it overlaps the header above. Offset does
        // not change measured size, so the 22dp below the row stays reserved.
        val contentPadding = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.screenPadding)
            .offset(y = (-22).dp)
        // Each card takes weight 1f, so the three share the width left after the two spacings
        // equally.
        Row(
            modifier = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
        ) {
            // Each card uses one tone for text and a 10 percent alpha copy of it as background.
            // Counts are shown as plain toString, so a negative count appears with its sign.
            AppCardComponents.appStatCard(
                modifier = Modifier.weight(1f),
                icon = b8_2.a(),
                value = sessionCount.toString(),
                label = "会话数",
                color = wordColor(),
                containerColor = wordColor().copy(alpha = 0.1f),
                height = 60.dp,
                compact = true
            )
            AppCardComponents.appStatCard(
                modifier = Modifier.weight(1f),
                icon = c8_2.a(),
                value = todoCount.toString(),
                label = "待办",
                color = forestTone(),
                containerColor = forestTone().copy(alpha = 0.1f),
                height = 60.dp,
                compact = true
            )
            AppCardComponents.appStatCard(
                modifier = Modifier.weight(1f),
                icon = p_2.c(),
                value = knowledgeCount.toString(),
                label = "知识",
                color = cyanTone(),
                containerColor = cyanTone().copy(alpha = 0.1f),
                height = 60.dp,
                compact = true
            )
        }
    }
}
