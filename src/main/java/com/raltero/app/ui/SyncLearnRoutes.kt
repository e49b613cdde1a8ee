/*
 * Provides the sync-learn navigation screens and the shared scaffold pieces they draw with. Routes
 * carry only ids, so the full objects are kept in the top-level current* variables, and screens
 * such as SyncAdvancedScreen read them back and draw nothing when one is null. StudyTopBar and
 * StudyScaffold each have a String-title overload that wraps the text in Text and forwards to the
 * composable-title version. The chapter and knowledge-point screens obtain a SyncDetailViewModel,
 * start loading from a LaunchedEffect keyed on the shown item's id, and render its flows as lazy
 * lists. The last opened chapter and point are kept in the sync_learn_prefs SharedPreferences.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.raltero.app.data.OlympiadTopic
import com.raltero.app.data.SyncChapter
import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.data.SyncSubject
import com.raltero.app.viewmodel.Success2
import com.raltero.app.viewmodel.ErrorEvent
import com.raltero.app.viewmodel.SyncDetailViewModel

/** 同步学各页之间传递的当前对象（路由里只带 id） */
var currentSubject: SyncSubject? = null
var currentChapter: SyncChapter? = null
/**
 * These are plain top-level vars, so they live only in process memory, not in the back stack or
 * saved state. SyncAdvancedScreen needs both currentSubject and this one to be set, and returns
 * before composing anything otherwise.
 */
var currentKnowledgePoint: SyncKnowledgePoint? = null
/**
 * Read by the olympiad topic and code screens, which likewise compose nothing while it is null.
 */
var currentOlympiadTopic: OlympiadTopic? = null

/** 同步学各页的标题栏：返回 + 标题 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StudyTopBar(title: String, onBack: () -> Unit, navIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }) =
    StudyTopBar({ Text(title) }, onBack, navIcon)

/** 标题为可组合内容（首版的标题片段） */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StudyTopBar(title: @Composable () -> Unit, onBack: () -> Unit, navIcon: @Composable () -> Unit) {
    // The navigation icon is wrapped in an IconButton, so whatever navIcon draws becomes the tap
    // target that calls onBack.
    TopAppBar(
        title = title,
        navigationIcon = {
            IconButton(onClick = onBack, content = navIcon)
        }
    )
}

@Composable
fun StudyScaffold(title: String, onBack: () -> Unit, navIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }, content: @Composable (PaddingValues) -> Unit) =
    StudyScaffold({ Text(title) }, onBack, navIcon, content)

@Composable
fun StudyScaffold(title: @Composable () -> Unit, onBack: () -> Unit, navIcon: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    // Scaffold hands content the insets of the top bar as PaddingValues. Each caller here applies
    // them with Modifier.padding, so its content starts below the bar.
    Scaffold(topBar = { StudyTopBar(title, onBack, navIcon) }, content = content)
}

@Composable
fun StudyLoading() {
    // Used both as a list item while loading and as the fallback branch of the advanced screen's
    // state.
    Row(Modifier.fillMaxWidth().padding(24.dp), horizontalArrangement = Arrangement.Center) { CircularProgressIndicator() }
}

/** sync-learn：年级/学期 → 学科，及各学习模块入口（功能门禁 sync_learn） */
@Composable
fun SyncLearnScreen(navController: NavController) {
    // The callbacks of the sync-learn menu (NavLambda15_5_1, NavLambda15_5_2_1.._10)
    val nav = navController as NavHostController
    // The menu is composed as featureGate's content for the key "sync_learn". The cast above
    // throws ClassCastException when the controller is not a NavHostController.
    featureGate(featureKey = "sync_learn", onUpgrade = NavLambda15_5_1(nav)) {
        SyncLearnScreen(
            onBack = NavLambda15_5_2_1(nav),
            onNavigateToWordLesson = NavLambda15_5_2_2(nav),
            onNavigateToWrongAnswers = NavLambda15_5_2_3(nav),
            onNavigateToChapters = NavLambda15_5_2_4(nav),
            onNavigateToPhotoQuestion = NavLambda15_5_2_5(nav),
            onNavigateToPhotoDiagnosis = NavLambda15_5_2_6(nav),
            onNavigateToOlympiad = NavLambda15_5_2_7(nav),
            onNavigateToExamPaper = NavLambda15_5_2_8(nav),
            onNavigateToEssay = NavLambda15_5_2_9(nav),
            onNavigateToLearningPath = NavLambda15_5_2_10(nav)
        )
    }
}

/** sync-chapters/{subjectId}：学科章节（首次打开时生成目录） */
@Composable
fun ChapterListScreen(subject: SyncSubject, onBack: () -> Unit, onSelectChapter: (SyncChapter, SyncSubject) -> Unit) {
    val viewModel: SyncDetailViewModel = viewModel()
    val chapters by viewModel.chapters.collectAsState()
    val loading by viewModel.loading.collectAsState()
    // Keyed on the subject id, so openSubject runs once per subject rather than on every
    // recomposition, and runs again only if a different subject is passed.
    LaunchedEffect(subject.id) { viewModel.openSubject(subject) }
    // The chapter last opened, the last_chapter_id that SyncLearnViewModel reads; it gets the 上次学习 badge
    val context = androidx.compose.ui.platform.LocalContext.current
    // Remembered so the preferences lookup happens once while this screen stays composed; the
    // chapter cards below write to the same file.
    val prefs = remember { context.getSharedPreferences("sync_learn_prefs", android.content.Context.MODE_PRIVATE) }
    // Read once when the screen is first composed. Tapping a chapter writes its id, but the badge
    // stays on the earlier chapter until this screen is composed anew.
    val lastChapterId = remember { prefs.getString("last_chapter_id", "") ?: "" }
    StudyScaffold("${subject.subjectName} · 章节", onBack, { ChapterListScreenLambda1() }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The spinner is an extra first item, so chapters already in the list stay visible
            // beneath it while loading.
            if (loading) item { StudyLoading() }
            items(chapters) { c ->
                Card(Modifier.fillMaxWidth().clickable {
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, and it is issued before onSelectChapter navigates away.
                    prefs.edit().putString("last_chapter_id", c.id).apply()
                    onSelectChapter(c, subject)
                }) {
                    Column(Modifier.padding(16.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // A chapterOrder of 3 with the title 分数 renders as 第3章 分数.
                            Text("第${c.chapterOrder}章 ${c.title}", style = MaterialTheme.typography.titleMedium)
                            if (c.id == lastChapterId) ChapterListScreenLambda2()
                        }
                        if (c.description.isNotBlank()) Text(c.description, style = MaterialTheme.typography.bodySmall)
                        Text("${c.knowledgePointCount} 个知识点", style = MaterialTheme.typography.labelSmall)
                    }
                }
            }
        }
    }
}

/** sync-kp/{chapterId}/{subjectId}（SyncExerciseRouteContent）：知识点、讲解卡片与换个讲法 */
@Composable
fun KnowledgePointScreen(subject: SyncSubject, chapter: SyncChapter, onBack: () -> Unit,
                         onExercise: (SyncKnowledgePoint, SyncSubject, SyncChapter) -> Unit,
                         onAdvanced: (SyncKnowledgePoint, SyncSubject) -> Unit, onPaywall: () -> Unit) {
    val viewModel: SyncDetailViewModel = viewModel()
    // The State object is kept alongside the delegated value because the header and row builders
    // receive it and read it when they draw.
    val pointsState = viewModel.knowledgePoints.collectAsState()
    val points by pointsState
    val masteryHeld = viewModel.masteryState.collectAsState()
    val cardState = viewModel.knowledgeCard.collectAsState()
    val cardLoadingState = viewModel.isCardLoading.collectAsState()
    val explanationState = viewModel.explanation.collectAsState()
    val difficulty by viewModel.difficultyExplanations.collectAsState()
    val error by viewModel.errorMessage.collectAsState()
    // Holds the id of the expanded point, or null when none is open. Only the row whose id equals
    // it shows the difficulty section.
    val expanded = remember { mutableStateOf<String?>(null) }
    // The related knowledge (knowledge graph) for the open point
    val context = androidx.compose.ui.platform.LocalContext.current
    val relatedByKp = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
    val loadingRelated = remember { mutableStateOf(false) }
    // The point opened last (last_kp_id, written by the row's toggle) carries the card's tag
    val kpPrefs = remember { context.getSharedPreferences("sync_learn_prefs", android.content.Context.MODE_PRIVATE) }
    // Unlike lastChapterId, this one is left nullable; it is also read only at first composition.
    val lastKpId = remember { kpPrefs.getString("last_kp_id", "") }
    LaunchedEffect(chapter.id) { knowledgePointLoadEffect(viewModel, chapter) }
    // Keyed on the expanded id, so each change cancels the running related-knowledge load and
    // starts a new one, including when the value returns to null.
    LaunchedEffect(expanded.value) { loadRelatedKnowledge(context, expanded, relatedByKp, loadingRelated) }
    StudyScaffold(chapter.title, onBack) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item { KnowledgePointHeaderItem(chapter, subject, pointsState, masteryHeld) }
            item { KnowledgePointPaywallItem(onPaywall) }
            // Keys are the point ids, so row state follows each point when the list changes.
            // LazyColumn requires these keys to be unique.
            items(points.size, key = { points[it].id }) { i ->
                // The row: its card, toggle, 换个讲法, 举一反三 and 拔高讲解 handlers
                KnowledgePointItem(points, lastKpId, onAdvanced, subject, expanded, pointsState, cardState, cardLoadingState,
                    explanationState, masteryHeld, relatedByKp, loadingRelated, kpPrefs, viewModel, chapter, onExercise).invoke(this, i)
                val kp = points[i]
                if (expanded.value == kp.id) {
                    Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        OutlinedButton(onClick = { viewModel.explainDifficulty(kp, subject.grade, subject.subjectName) }) { Text("难点讲解") }
                        // difficulty is one screen-wide value rather than one per point. Each
                        // entry renders as 第N层：text, so stage 2 gives 第2层： followed by its text.
                        difficulty.forEach { (stage, text) -> Text("第${stage}层：$text") }
                    }
                }
            }
            error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
            // The AI assistant for the chapter (its points and the open card)
            item { ChapterProgressItem(chapter, pointsState, cardState).invoke(this) }
        }
    }
}

/** sync-advanced/{kpId}/{subjectId}：拔高讲解 */
@Composable
fun SyncAdvancedScreen(navController: NavController) {
    // Both returns happen before viewModel() is called, so a missing subject or point leaves the
    // route blank, with no top bar.
    val subject = currentSubject ?: return
    val kp = currentKnowledgePoint ?: return
    val viewModel: SyncDetailViewModel = viewModel()
    val state by viewModel.advancedExplanationState.collectAsState()
    // Keyed on the point id, so the explanation loads once per point.
    LaunchedEffect(kp.id) { viewModel.loadAdvanced(subject, kp) }
    StudyScaffold("拔高讲解", { navController.popBackStack() }, AdvancedExplainScreenLambda2.lambda) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Only Success2 and ErrorEvent have their own branch; any other state, including the
            // initial one, shows the spinner.
            when (val s = state) {
                is Success2 -> {
                    val r = s.result
                    Text(r.title, style = MaterialTheme.typography.titleLarge)
                    Text(r.extension)
                    // The optional sections appear only when non-blank, so a result with just a
                    // title and an extension shows two lines.
                    if (r.crossSubject.isNotBlank()) Text("跨学科：${r.crossSubject}")
                    if (r.realWorldApp.isNotBlank()) Text("生活应用：${r.realWorldApp}")
                    if (r.thinkingPrompt.isNotBlank()) Text("思考：${r.thinkingPrompt}")
                    // The challenge question is nullable. When present, its content and hint go in
                    // one Text, split by a newline.
                    r.challengeQuestion?.let { Text("挑战题：${it.content}\n提示：${it.hint}") }
                    if (r.summary.isNotBlank()) Text(r.summary)
                }
                is ErrorEvent -> Text(s.message, color = MaterialTheme.colorScheme.error)
                else -> StudyLoading()
            }
        }
    }
}
