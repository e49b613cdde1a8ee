/*
 * Builds the sync-learn home menu. SyncLearnScreen copies the view model's grade, semester and
 * subject flows into MutableStates. SyncLearnScreenPaddingLambda hands those states, with the
 * navigation callbacks, to the item builders SyncLearnScreenLazyColumn1 to 5. The builders read
 * the states when they draw and send taps back through selectGrade, selectSemester and
 * selectSubject, so a selection shows only after the flow emits it and a collector writes the
 * state. ModuleGrid and ModuleTile lay tiles out two per row, and sectionHeader draws the accented
 * headings between sections.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.Spellcheck
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.data.SyncSubject
import com.raltero.app.viewmodel.SyncLearnViewModel

/** 同步学首页：顶栏、年级/学期、学科、核心功能与进阶模块（SyncLearnScreenPaddingLambda 的列表） */
@Composable
fun SyncLearnScreen(
    onBack: () -> Unit,
    onNavigateToWordLesson: (String) -> Unit,
    onNavigateToWrongAnswers: () -> Unit,
    onNavigateToChapters: (SyncSubject) -> Unit,
    onNavigateToPhotoQuestion: (SyncSubject) -> Unit,
    onNavigateToPhotoDiagnosis: (SyncSubject) -> Unit,
    onNavigateToOlympiad: () -> Unit,
    onNavigateToExamPaper: () -> Unit,
    onNavigateToEssay: () -> Unit,
    onNavigateToLearningPath: () -> Unit
) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so it is the
    // same object across recompositions and the LaunchedEffect keys below stay stable.
    val viewModel: SyncLearnViewModel = viewModel()
    // The list's items share these states; they follow the view model's flows
    val selectedGradeState = remember { mutableStateOf(viewModel.grade.value) }
    // Like the grade state, each state is seeded from .value, so the first frame shows the current
    // selection before any collector has run.
    val selectedSemesterState = remember { mutableStateOf(viewModel.semester.value) }
    val subjectsState = remember { mutableStateOf(viewModel.subjects.value) }
    // Keyed on the view model, so each collector starts once and is cancelled when the screen
    // leaves composition; a new view model instance restarts all three.
    LaunchedEffect(viewModel) { viewModel.grade.collect { selectedGradeState.value = it } }
    LaunchedEffect(viewModel) { viewModel.semester.collect { selectedSemesterState.value = it } }
    LaunchedEffect(viewModel) { viewModel.subjects.collect { subjectsState.value = it } }
    // SyncLearnScreenTopBarContent(onBack) is called here, and its result is passed as the top bar
    // slot.
    Scaffold(topBar = SyncLearnScreenTopBarContent(onBack)) { padding ->
        SyncLearnScreenPaddingLambda(viewModel, selectedGradeState, subjectsState, selectedSemesterState, onNavigateToChapters,
            onNavigateToWordLesson, onNavigateToWrongAnswers, onNavigateToPhotoQuestion, onNavigateToPhotoDiagnosis,
            onNavigateToExamPaper, onNavigateToOlympiad, onNavigateToEssay, onNavigateToLearningPath).invoke(padding)
    }
}

internal object SyncLearnScreenSingletons {
    val title: @Composable () -> Unit = SyncLearnScreenLambda1
    val backIcon: @Composable () -> Unit = SyncLearnScreenLambda2
}

internal object SyncLearnScreenLambdas {
    val lambda3: @Composable LazyItemScope.() -> Unit = SyncLearnScreenLambda3
    val lambda4: @Composable LazyItemScope.() -> Unit = SyncLearnScreenLambda4
}

/** 一个学习模块：图标、名称、说明与主题色 */
data class ModuleItem(val icon: ImageVector, val label: String, val desc: String, val color: Color)

/** 分区标题：强调色竖条、标题与副标题 */
@Composable
internal fun sectionHeader(title: String, subtitle: String, accent: Color) {
    /**
     * The accent bar is 4 by 16 dp with a 2 dp corner radius, half its width, so both ends are
     * fully round.
     */
    Row(Modifier.padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.width(4.dp).height(16.dp).background(accent, RoundedCornerShape(2.dp)))
        Spacer(Modifier.width(8.dp))
        // Title and subtitle sit on one row separated by 8 dp spacers, and the subtitle takes the
        // accent colour.
        Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.width(8.dp))
        Text(subtitle, fontSize = 12.sp, color = accent)
    }
}

/** 模块宫格：每行两个，modules 与 onClicks 按位置配对 */
@Composable
internal fun ModuleGrid(modules: List<ModuleItem>, onClicks: List<() -> Unit>) {
    Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Rows are built from index pairs so a tile and its click share an index: five modules
        // give [0,1], [2,3] and [4].
        modules.indices.chunked(2).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // onClicks is indexed by module position and must be at least as long as modules,
                // or this throws IndexOutOfBoundsException.
                row.forEach { i -> ModuleTile(modules[i], onClicks[i], Modifier.weight(1f)) }
                // A lone tile in the last row gets a weighted spacer, so it keeps half the width
                // instead of stretching across.
                if (row.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}

/**
 * Private to this file and called here only from ModuleGrid, which supplies the weighted modifier.
 */
@Composable
private fun ModuleTile(module: ModuleItem, onClick: () -> Unit, modifier: Modifier) {
    // The whole card is the click target, rounded at 14 dp like the subject cards.
    Card(modifier.clickable(onClick = onClick), shape = RoundedCornerShape(14.dp)) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // contentDescription is null, which leaves the label text to describe the tile; the
            // icon takes the module colour.
            Icon(module.icon, null, Modifier.size(22.dp), tint = module.color)
            Spacer(Modifier.width(8.dp))
            Column {
                Text(module.label, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                // The description uses the neutral grey tone and is cut to one line.
                Text(module.desc, fontSize = 10.sp, color = neutralGrayTone(), maxLines = 1)
            }
        }
    }
}

/** 年级横幅：当前年级与学科数 */
internal fun SyncLearnScreenLazyColumn1(
    viewModel: SyncLearnViewModel,
    selectedGradeState: MutableState<Int>,
    subjectsState: MutableState<List<SyncSubject>>
): @Composable LazyItemScope.() -> Unit = {
    Row(
        Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth()
            .background(wordColor(), RoundedCornerShape(16.dp)).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets the grade name take the free width, which pushes the subject-count badge
        // to the end.
        Text(viewModel.gradeName(selectedGradeState.value), Modifier.weight(1f), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        // The badge counts the subjects currently in subjectsState, so it changes when the
        // subjects flow emits a new list.
        Surface(shape = RoundedCornerShape(12.dp), color = Color.White.copy(alpha = 0.2f), content = SyncHeroBannerSubjectCountText(subjectsState.value.size))
    }
}

/** 年级选择 */
internal fun SyncLearnScreenLazyColumn2(
    viewModel: SyncLearnViewModel,
    selectedGradeState: MutableState<Int>
): @Composable LazyItemScope.() -> Unit = {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 16.dp)) {
        // A chip is selected when its grade equals the mirrored state. Tapping calls selectGrade,
        // and the chip turns selected only after the grade flow emits.
        items(viewModel.grades) { g ->
            FilterChip(selected = g == selectedGradeState.value, onClick = { viewModel.selectGrade(g) }, label = { Text(viewModel.gradeName(g)) })
        }
    }
}

/** 上册 / 下册 */
internal fun SyncLearnScreenLazyColumn3(
    selectedSemesterState: MutableState<Int>,
    viewModel: SyncLearnViewModel
): @Composable LazyItemScope.() -> Unit = {
    Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Semester 1 is 上册 and 2 is 下册; any other value leaves both chips unselected.
        FilterChip(selected = selectedSemesterState.value == 1, onClick = { viewModel.selectSemester(1) }, label = { Text("上册") })
        FilterChip(selected = selectedSemesterState.value == 2, onClick = { viewModel.selectSemester(2) }, label = { Text("下册") })
    }
}

/** 学科卡片（每行两个）；最近学习的学科带标记 */
internal fun SyncLearnScreenLazyColumn4(
    viewModel: SyncLearnViewModel,
    subjectsState: MutableState<List<SyncSubject>>,
    onNavigateToChapters: (SyncSubject) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    val recent = viewModel.selectedSubject.collectAsState().value
    // As the subject list does: the tapped subject is selected (and stored as last_subject_id) before its chapters open
    val selectAndOpen: (SyncSubject) -> Unit = { viewModel.selectSubject(it); onNavigateToChapters(it) }
    Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Subjects are chunked two per row, as in ModuleGrid: three subjects give one full row and
        // one row with a spacer.
        subjectsState.value.chunked(2).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                row.forEach { subject ->
                    Card(Modifier.weight(1f).clickable(onClick = SubjectGridItemClick(selectAndOpen, subject)), shape = RoundedCornerShape(14.dp)) {
                        Column(Modifier.padding(12.dp)) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(subject.iconEmoji, fontSize = 20.sp)
                                Spacer(Modifier.width(6.dp))
                                Text(subject.subjectName, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                            }
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The semester label is drawn on a 10 % tint of the word colour.
                                Surface(shape = RoundedCornerShape(6.dp), color = wordColor().copy(alpha = 0.1f), content = SubjectCardSemesterText(subject, wordColor()))
                                // recent comes from selectedSubject, so only a card whose id
                                // matches it gets the sky-tinted marker.
                                if (recent?.id == subject.id) {
                                    Spacer(Modifier.width(6.dp))
                                    Surface(shape = RoundedCornerShape(6.dp), color = skyTone().copy(alpha = 0.12f), content = SyncLearnScreenLambda5)
                                }
                            }
                        }
                    }
                }
                // This is the same lone-card spacer as in ModuleGrid.
                if (row.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}

/** 核心功能（FeatureCardsItem 的四张卡）：记单词（本年级上册教材）、知识点、举一反三（首个学科的章节）、错题本 */
internal fun SyncLearnScreenLazyColumn5(
    onNavigateToWordLesson: (String) -> Unit,
    selectedGradeState: MutableState<Int>,
    subjectsState: MutableState<List<SyncSubject>>,
    onNavigateToChapters: (SyncSubject) -> Unit,
    onNavigateToWrongAnswers: () -> Unit
): @Composable LazyItemScope.() -> Unit = {
    ModuleGrid(
        modules = listOf(
            ModuleItem(Icons.Filled.Spellcheck, "记单词", "单词记忆 · 间隔复习", pouchTint()),
            ModuleItem(Icons.Filled.MenuBook, "知识点", "AI 讲解 · 一学就懂", wordColor()),
            ModuleItem(Icons.Filled.Lightbulb, "举一反三", "AI 出题 · 巩固提升", calculationErrorColor()),
            ModuleItem(Icons.Filled.ErrorOutline, "错题本", "错题归集 · 重点突破", conceptErrorColor())
        ),
        onClicks = listOf(
            // The grade is zero-padded to two digits: grade 3 gives "tb_03_1"
            { onNavigateToWordLesson("tb_${"%02d".format(selectedGradeState.value)}_1") },
            ModuleChaptersAction(onNavigateToChapters, subjectsState),
            ModuleChaptersAction(onNavigateToChapters, subjectsState),
            onNavigateToWrongAnswers
        )
    )
}
