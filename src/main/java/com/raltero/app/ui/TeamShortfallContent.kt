/*
 * Renders the team shortfall page from a shared MutableState: a spinner while loading, the error
 * text, or otherwise a lazy list. That list holds the header and shortfall card, the AI suggestion
 * controls when shortfalls exist, then a card per member. The proposed task title and the confirm
 * flag are local state: GenerateAiSuggestionAction receives the title holder to fill, and the
 * suggestion card's button uses it to choose between the caller's dialog and ConfirmDialogContent.
 * MemberSkillCardContent keeps no state; its caller owns the expanded flag.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.viewmodel.TaskViewModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

/**
 * GoldTone colours the shortfall line of an expanded member card.
 */
internal val GoldTone = Color(0xFFFFA000)
internal val ForestTone = Color(0xFF2E7D32)
internal val LavenderTone = Color(0xFFF3E5F5)

/** 团队短板页内容：加载中、错误提示，或团队整体能力雷达、团队短板卡片、生成训练建议按钮与成员能力列表。 */
@Composable
internal fun TeamShortfallContent(
    state: MutableState<TeamShortfallUiState>,
    padding: PaddingValues,
    scope: CoroutineScope,
    context: Context,
    inputText: String,
    onShowDialog: () -> Unit,
) {
    // Read once per composition, so every branch below sees the same snapshot.
    val s = state.value
    // 生成训练建议 asks the AI for a task title (GenerateAiSuggestionAction); 确认下发 opens the
    // confirm dialog with it, or the screen's own dialog when no title came back.
    val proposedTaskTitle = remember { mutableStateOf("") }
    // Lives only while this content is composed; leaving composition resets it, and the proposed
    // title too.
    val showCreateTaskConfirm = remember { mutableStateOf(false) }
    // Resolved from the current ViewModelStoreOwner and passed on to the confirm dialog.
    val taskViewModel: TaskViewModel = viewModel()
    // Order matters: isLoading is tested first, so a state that is loading and also has an error
    // still shows the spinner.
    when {
        s.isLoading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        s.error != null -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { Text(s.error) }
        else -> LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item { TeamShortfallHeaderItem(uiState = state) }
            item { TeamShortfallCardItem(uiState = state) }
            // Without shortfalls, neither the generate button nor the suggestion card appears,
            // even if aiSuggestion is set.
            if (s.teamShortfalls.isNotEmpty()) {
                // Disabled only while taskCreating is true. aiGenerating is not checked here.
                item { Button(onClick = GenerateAiSuggestionAction(scope, state, context, proposedTaskTitle), enabled = !s.taskCreating, modifier = Modifier.fillMaxWidth()) { TeamShortfallScreenLambda3(this) } }
                s.aiSuggestion?.let { suggestion ->
                    item {
                        Card(Modifier.fillMaxWidth()) {
                            Column(Modifier.padding(12.dp)) {
                                Text(suggestion, fontSize = 13.sp)
                                // A blank title, including whitespace only, goes to onShowDialog.
                                // Any other title raises the local confirm flag.
                                Button(onClick = { if (proposedTaskTitle.value.isBlank()) onShowDialog() else ShowCreateTaskConfirmAction(showCreateTaskConfirm)() }) { TeamShortfallScreenLambda5(this) }
                            }
                        }
                    }
                }
            }
            item { val itemScope = this; Column { TeamShortfallScreenLambda4(itemScope) } }
            // No key is given, so member cards are tracked by position.
            items(s.memberSummaries) { MemberSkillCard(it) }
        }
    }
    // Placed outside the when, so the confirm dialog can show in any branch, including while
    // loading.
    if (showCreateTaskConfirm.value) ConfirmDialogContent(taskViewModel, showCreateTaskConfirm, state, proposedTaskTitle)
}

/** 成员卡片：姓名与综合分，点击展开短板维度。 */
@Composable
internal fun MemberSkillCardContent(summary: MemberSkillSummary, expanded: Boolean, onExpandedChange: (Boolean) -> Unit) {
    // clickable comes before padding, so the padded area is tappable too. Each tap reports the
    // opposite of expanded, for example false leads to onExpandedChange(true).
    Column(Modifier.fillMaxWidth().clickable { onExpandedChange(!expanded) }.padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(summary.userName, fontSize = 14.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            // One decimal place in the default locale, for example 8.46 shows as "8.5/10".
            Text("${"%.1f".format(summary.overallScore)}/10", fontSize = 13.sp)
        }
        if (expanded) {
            Spacer(Modifier.padding(top = 4.dp))
            // Codes are joined with "、". A code missing from STAGE_LABELS is shown raw, so ["x"]
            // with no label reads as the short-board prefix followed by "x".
            Text(
                text = if (summary.shortfallDimensions.isEmpty()) "暂无短板" else "短板：" + summary.shortfallDimensions.joinToString("、") { STAGE_LABELS[it] ?: it },
                fontSize = 12.sp,
                color = if (summary.shortfallDimensions.isEmpty()) MaterialTheme.colorScheme.onSurfaceVariant else GoldTone,
            )
        }
    }
}
