/*
 * Hosts four study-tool screens and the psych-help list builder, each driven by one view model's
 * state. A screen reads that state, lays it out in a LazyColumn and sends every chip, field and
 * button event back as a view model call. Whatever state the view model publishes next is what the
 * list shows. The essay, learning-path and daily-listen screens collect a state flow with
 * collectAsState. Psych-help reads a plain state property, and its handlers replace it with
 * modified copies. psychHelpListContent returns a LazyListScope builder function instead of
 * composing directly.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.Icons
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.raltero.app.viewmodel.DailyListenViewModel
import com.raltero.app.viewmodel.EssayViewModel
import com.raltero.app.viewmodel.LearningPathViewModel
import kotlinx.coroutines.launch

/** sync-essay：拍照批改或文本润色 */
@Composable
fun EssayScreen(onBack: () -> Unit) {
    // viewModel() returns the instance held by the current owner, so the state outlives
    // recomposition. collectAsState recomposes the screen on each new state value.
    val viewModel: EssayViewModel = viewModel()
    val state by viewModel.state.collectAsState()
    // The picker gives null when the user backs out, and then nothing is graded. Otherwise the
    // chosen URI goes straight to gradePhoto.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? -> uri?.let { viewModel.gradePhoto(it) } }
    StudyScaffold(EssayLambda1, onBack, { EssayScreenLambda2.invoke() }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Each mode chip is selected by comparing state.mode, so at most one is
                    // marked. Tapping one calls setMode, and the items below switch between the
                    // photo button and the text field on that mode.
                    FilterChip(state.mode == EssayViewModel.EssayMode.PHOTO_GRADING, { viewModel.setMode(EssayViewModel.EssayMode.PHOTO_GRADING) }, { EssayScreenLambda6.invoke() }, leadingIcon = { EssayScreenLambda7.invoke() })
                    FilterChip(state.mode == EssayViewModel.EssayMode.TEXT_POLISH, { viewModel.setMode(EssayViewModel.EssayMode.TEXT_POLISH) }, { EssayScreenLambda8.invoke() }, leadingIcon = { EssayScreenLambda9.invoke() })
                }
            }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The essay type is a string key, "chinese" or "english". Any other value
                    // leaves both chips unselected.
                    FilterChip(state.essayType == "chinese", { viewModel.setEssayType("chinese") }, { EssayScreenLambda10.invoke() })
                    FilterChip(state.essayType == "english", { viewModel.setEssayType("english") }, { EssayScreenLambda11.invoke() })
                }
            }
            if (state.mode == EssayViewModel.EssayMode.PHOTO_GRADING) {
                item { Button(enabled = !state.isLoading, onClick = { picker.launch("image/*") }) { EssayScreenLambda3.invoke(this) } }
            } else {
                item { OutlinedTextField(state.inputText, { viewModel.setInputText(it) }, Modifier.fillMaxWidth(), label = { EssayScreenLambda4.invoke() }) }
                item { Button(enabled = !state.isLoading, onClick = { viewModel.polishEssay() }) { EssayScreenLambda5.invoke(this) } }
            }
            if (state.isLoading) item { StudyLoading() }
            // The error, the grading result and the polish result each add items only when they
            // are non-null. If both results are set, both sections are listed, grading first.
            state.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
            state.gradingResult?.let { r ->
                item { Text("总分 ${r.totalScore}", style = MaterialTheme.typography.titleLarge) }
                item { Text("内容 ${r.dimensionScores.contentScore} · 结构 ${r.dimensionScores.structureScore} · 语言 ${r.dimensionScores.languageScore} · 书写 ${r.dimensionScores.presentationScore}") }
                // Each list adds one row per entry with its prefix; an empty list adds nothing.
                items(r.highlights) { Text("亮点：$it") }
                items(r.issues) { Text("问题：$it") }
                items(r.suggestions) { Text("建议：$it") }
            }
            state.polishResult?.let { r ->
                item { Text("总分 ${r.totalScore}", style = MaterialTheme.typography.titleLarge) }
                items(r.suggestions) { Text("建议：$it") }
                item { Text(r.polishedEssay) }
                item {
                    // Read inside the item because a composition local needs a composable context.
                    // The click puts the whole polished essay on the clipboard as plain text.
                    val clipboard = androidx.compose.ui.platform.LocalClipboardManager.current
                    OutlinedButton(onClick = { clipboard.setText(androidx.compose.ui.text.AnnotatedString(r.polishedEssay)) }) { EssayScreenLambda12.invoke(this) }
                }
            }
        }
    }
}

/** sync-learning-path：学习路径规划 */
@Composable
fun LearningPathScreen(onBack: () -> Unit) {
    val viewModel: LearningPathViewModel = viewModel()
    val state by viewModel.state.collectAsState()
    StudyScaffold(LearningPathScreenLambda1, onBack, LearningPathScreenLambda2) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Chips for grades 1 to 12 sit in their own horizontally scrolling row. The
                    // chip whose number equals selectedGrade is marked, and a tap passes that
                    // number to selectGrade.
                    items((1..12).toList()) { g -> FilterChip(state.selectedGrade == g, { viewModel.selectGrade(g) }, { Text("${g}年级") }) }
                }
            }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The subjects are a fixed list of five, compared to selectedSubject as
                    // strings. A selected subject outside this list marks no chip.
                    listOf("数学", "语文", "英语", "物理", "化学").forEach { s -> FilterChip(state.selectedSubject == s, { viewModel.selectSubject(s) }, { Text(s) }) }
                }
            }
            // Disabled while isLoading is true, so generatePath cannot be called again from here
            // during a request.
            item { Button(enabled = !state.isLoading, onClick = { viewModel.generatePath() }, content = LearningPathScreenLambda3) }
            if (state.isLoading) item { StudyLoading() }
            state.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
            // The stages are shown in list order, one card each. The knowledge-point line is
            // joined with 、 and skipped when empty, and the suggestion is shown only when it is
            // not blank.
            state.path?.let { p ->
                item { Text("${p.subject} · 预计 ${p.totalEstimatedTime}", style = MaterialTheme.typography.titleMedium) }
                items(p.stages) { st ->
                    Card(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(12.dp)) {
                            Text("阶段${st.stageIndex} ${st.stageName}", fontWeight = FontWeight.Bold)
                            Text(st.goal)
                            Text("${st.duration} · ${st.difficulty}", style = MaterialTheme.typography.bodySmall)
                            if (st.knowledgePoints.isNotEmpty()) Text(st.knowledgePoints.joinToString("、"), style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
                if (p.suggestion.isNotBlank()) item { Text(p.suggestion) }
            }
        }
    }
}

/** daily-listen：每日一听 */
@Composable
fun DailyListenScreen(onBack: () -> Unit) {
    val viewModel: DailyListenViewModel = viewModel()
    val state by viewModel.state.collectAsState()
    StudyScaffold("每日一听", onBack) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Both chips reflect the single briefMode flag: 简短 is selected when it is true
                    // and 详细 when it is false.
                    FilterChip(state.briefMode, { viewModel.setBrief(true) }, { Text("简短") })
                    FilterChip(!state.briefMode, { viewModel.setBrief(false) }, { Text("详细") })
                }
            }
            if (state.isLoading) item { StudyLoading() }
            state.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
            // Sections are listed regardless of isLoading or error, so existing content stays
            // visible under the indicator or the message.
            items(state.sections) { s ->
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp)) {
                        Text(s.title, fontWeight = FontWeight.Bold)
                        Text(s.content)
                    }
                }
            }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Both labels follow state, so 停止/朗读 and 已收藏/收藏 change only when the view
                    // model publishes new isSpeaking or favorite values.
                    Button(onClick = { viewModel.toggleSpeak() }) { Text(if (state.isSpeaking) "停止" else "朗读") }
                    OutlinedButton(onClick = { viewModel.toggleFavorite() }) { Text(if (state.favorite) "已收藏" else "收藏") }
                }
            }
        }
    }
}

/** The list above psych-help's description row: intro, profiles, the profile's info field, the turns */
internal fun psychHelpListContent(
    ui: PsychHelpUiState,
    viewModel: PsychHelpViewModel,
    sectionColors: Map<String, androidx.compose.ui.graphics.Color>,
    scope: kotlinx.coroutines.CoroutineScope,
): LazyListScope.() -> Unit = {
    // The intro card; its empty-profile card while no profile exists
    item { PsychHelpLambda4(this) }
    if (ui.profilesLoaded && ui.profiles.isEmpty()) item { Card { PsychHelpLambda6(this) } }
    items(ui.profiles, key = { it.id }) { p ->
        Card(Modifier.fillMaxWidth().clickable(onClick = PsychHelpScreenSelectProfile(viewModel, p))) {
            Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                // A leading dot marks the profile whose id equals ui.profileId. weight(1f) keeps
                // the delete icon at the row's end.
                Text("${if (p.id == ui.profileId) "● " else ""}${p.name}  ${p.messageCount}条", Modifier.padding(12.dp).weight(1f))
                // Asks first: the delete dialog below
                IconButton(onClick = PsychHelpScreenSelectProfileClear(viewModel, p)) {
                    Icon(Icons.Default.Delete, contentDescription = "删除关注人档案")
                }
            }
        }
    }
    item {
        // The 新建 at the right, and its dialog: 新建关注人档案, its name field, 创建 / 取消
        val newName = remember { mutableStateOf("") }
        // Opening and closing both replace viewModel.state with a copy that changes only
        // showCreateDialog, so every other field keeps its value. The typed name lives in newName,
        // remembered inside this item, and closing does not clear it.
        val closeNew = { viewModel.state = viewModel.state.copy(showCreateDialog = false) }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { viewModel.state = viewModel.state.copy(showCreateDialog = true) }) { PsychHelpLambda5(this) }
        }
        // The dialog is composed as part of this lazy item. It is therefore present only while
        // showCreateDialog is true and the item itself is composed.
        if (ui.showCreateDialog) {
            AlertDialog(
                onDismissRequest = closeNew,
                title = PsychHelpComposable15,
                text = { CreateProfileNameField(newName)() },
                confirmButton = { CreateProfileConfirmButton(viewModel, newName)() },
                dismissButton = { TextButton(onClick = closeNew, content = PsychHelpComposable14) },
            )
        }
    }
    if (ui.profileId.isNotBlank()) {
        // The field for what is known of the person, labelled with the profile's name
        item { PsychHelpQueryItem(ui, viewModel)(this) }
    }
    items(ui.messages, key = { it.id }) { m ->
        if (m.role == "user") Card(Modifier.fillMaxWidth()) { Text(m.content, Modifier.padding(12.dp)) }
        else {
            // The cards: the high-risk card above the analysis card
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // Only non-user turns get this column. The risk card comes first and only when
                // m.risk is set, and the analysis card always follows.
                if (m.risk) Card { with(PsychHelpRiskCardContent(m, ui)) { Content() } }
                Card(Modifier.fillMaxWidth()) { PsychHelpMessageCardContent(m, sectionColors) }
            }
        }
    }
    if (ui.loading) item { PsychHelpLambda8(this) }
    if (ui.messages.isNotEmpty()) item {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Save appears only once report text exists and is disabled after ui.saved is set. The
            // clear button stays available unless a request is loading.
            if (ui.reportText.isNotBlank()) {
                // The save action is given the view model's scope, so its coroutine is not tied to
                // this item's composition.
                OutlinedButton(enabled = !ui.saved, onClick = PsychHelpSaveAction(scope, viewModel)) {
                    PsychHelpSaveButtonLabel(ui)
                }
            }
            // The 开始新分析, which the turn limit's message points to
            OutlinedButton(enabled = !ui.loading, onClick = PsychHelpClearAction(viewModel), content = PsychHelpScreenLambda9.content)
        }
    }
    // The last item, always added: an example description
    item(content = PsychHelpComposable10)
}

/** psych-help：关注人档案 → 描述 → AI 督导分析与风险等级 → 保存到知识库 */
@Composable
fun PsychHelpScreen(navController: NavController) {
    // Every part of the screen, both dialogs included, reads the same ui snapshot taken from
    // viewModel.state on this composition.
    val viewModel: PsychHelpViewModel = viewModel()
    val ui = viewModel.state
    val listState = rememberLazyListState()
    // Coroutines in viewModelScope end when the view model is cleared, not when this composable
    // leaves. The scope is passed down to the list's save action.
    val scope = viewModel.viewModelScope
    // The scaffold body: the list, the description row with its send button, the message line
    Scaffold(topBar = { PsychHelpScreenTopBar { navController.popBackStack() }.invoke() }) { padding ->
        PsychHelpScaffoldContent(listState, ui, viewModel, PsychHelpSectionColors, scope).invoke(padding)
    }
    // The delete dialog: its title, the profile's name in the warning, 删除 and 取消
    val deleteTarget = ui.profiles.find { it.id == ui.pendingDeleteId }
    // The delete dialog shows only when pendingDeleteId matches a loaded profile. A blank id, or
    // one not in the list, shows nothing.
    if (deleteTarget != null) {
        AlertDialog(
            onDismissRequest = ClearActiveProfileClick(viewModel),
            confirmButton = { TextButton(onClick = DeleteProfileClick(viewModel, deleteTarget)) { PsychHelpLambda17(this) } },
            dismissButton = { PsychHelpScreenClearButton(viewModel).invoke() },
            title = { PsychHelpLambda19() },
            text = { PsychHelpScreenDeleteDialogText(deleteTarget).invoke() },
        )
    }
    // The disclaimer handlers: accepting continues; cancelling or dismissing declines and leaves
    if (!ui.disclaimerAccepted) {
        // Shown while disclaimerAccepted is false. A back press or an outside tap runs the dismiss
        // action and then pops the screen, and the cancel button pops it as well.
        AlertDialog(
            onDismissRequest = { DisclaimerDismissAction(viewModel)(); navController.popBackStack() },
            confirmButton = { TextButton(onClick = PsychHelpScreenDismissDisclaimer(viewModel)) { Text("我已知晓") } },
            dismissButton = { CancelDialogButton(viewModel) { navController.popBackStack() }.invoke() },
            title = { Text("免责声明") },
            text = { Column { PsychHelpLambda3(this) } },
        )
    }
}
