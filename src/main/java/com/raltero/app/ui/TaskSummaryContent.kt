/*
 * Lays out the confirmation dialog body: an intro line, the proposed title in the accent colour,
 * then the shortfall dimensions. The function only reads both states, so a change to either one
 * recomposes the text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun TaskSummaryContent(
    proposedTaskTitle: State<String>,
    uiState: MutableState<TeamShortfallUiState>
) {
    Column {
        Text("将为团队所有成员创建训练任务：", fontSize = 14.sp)
        Spacer(Modifier.height(8.dp))
        // The title is read straight from the shared state, so a suggestion written by
        // generateAiSuggestion shows here.
        Text(proposedTaskTitle.value, color = ThemeColors.pouchTint(), fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        // Unlabelled keys appear raw, and an empty shortfall list leaves only the 短板维度： prefix.
        Text(
            "短板维度：${uiState.value.teamShortfalls.map { STAGE_LABELS[it] ?: it }.joinToString(",")}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp
        )
    }
}
