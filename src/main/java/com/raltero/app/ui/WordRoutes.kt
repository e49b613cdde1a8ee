/*
 * Entry points for the word routes: grade picking, a textbook's lesson list, a lesson's word
 * detail and the word challenge. Each NavController entry reads its route argument from the
 * current back-stack entry and returns without drawing anything when a required argument is
 * missing. Otherwise it hands navigation callbacks to an inner composable. The inner screens take
 * a WordViewModel from viewModel(), collect its flows as state, and start loads from
 * LaunchedEffects keyed on the route arguments. The grade screen also reads the "sync_learn_prefs"
 * preferences, and its last_word_grade value decides which grade groups start expanded.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import com.raltero.app.admin.AdminConfigManager
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import com.raltero.app.data.Lesson
import com.raltero.app.data.Word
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
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.raltero.app.viewmodel.WordViewModel
import com.raltero.app.viewmodel.loadLessons

/** word-grade：选年级与教材（功能门禁 word_memorize） */
@Composable
fun WordGradeScreen(navController: NavController) {
    // The feature key must match the one the gate checks. The upgrade callback is used only when
    // the gate blocks the content.
    featureGate(featureKey = "word_memorize", onUpgrade = NavigationKt_AppNavigation_15_111_1(navController)) {
        // The two callbacks are built from the same navController, so back and textbook selection
        // both act on this route's back stack.
        wordGradeScreen(onBack = NavigationKt_AppNavigation_15_111_2_1(navController), onSelectTextbook = NavigationKt_AppNavigation_15_111_2_2(navController))
    }
}

/**
 * This overload only supplies a WordViewModel from viewModel(), so callers of the two-callback
 * form never create the view model themselves.
 */
@Composable
fun wordGradeScreen(onBack: () -> Unit, onSelectTextbook: (String) -> Unit) {
    WordGradeScreen(onBack, onSelectTextbook, viewModel())
}

/** 按学段分组的年级卡片；点年级记下 last_word_grade 并打开其上册教材，下次进来可「继续上次学习」 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WordGradeScreen(onBack: () -> Unit, onNavigateToLesson: (String) -> Unit, viewModel: WordViewModel) {
    // The context is needed only to open the shared preferences below.
    val context = LocalContext.current
    // The preferences object is remembered, so it is looked up once per entry into composition
    // rather than on every recomposition.
    val prefs = remember { context.getSharedPreferences("sync_learn_prefs", Context.MODE_PRIVATE) }
    // This is read once and never refreshed while the screen stays composed. With no saved value
    // it is 0, which lies in no group's range (1..12), so every group starts collapsed. With 8
    // saved, only 初中 (7..9) opens.
    val lastWordGrade = remember { prefs.getInt("last_word_grade", 0) }
    // The list is rebuilt on every recomposition. Each colour's packed value is passed as a Long,
    // and the ranges must not overlap, or one saved grade would expand several groups.
    val groups = listOf(
        GradeGroup("小学", 1..6, wordColor().value.toLong(), Icons.Filled.School),
        GradeGroup("初中", 7..9, pouchTint().value.toLong(), Icons.Filled.School),
        GradeGroup("高中", 10..12, calculationErrorColor().value.toLong(), Icons.Filled.School),
    )
    // Keyed by group label and filled only on first composition, so later changes to groups or
    // lastWordGrade do not reset what the user has expanded or collapsed.
    val expandedStates = remember { mutableStateMapOf<String, Boolean>().apply { groups.forEach { put(it.label, lastWordGrade in it.range) } } }
    // Local mirrors of the view model's counters, written by the collectors below. They start at 0
    // until the first value arrives.
    val todayStudied = remember { mutableStateOf(0) }
    val totalMastered = remember { mutableStateOf(0) }
    // Both start empty (null lesson, no pairs) and are only passed on to wordGradePaddingContent.
    val dailyLesson = remember { mutableStateOf<Lesson?>(null) }
    val dailyPairs = remember { mutableStateOf<List<Pair<Word, Word?>>>(emptyList()) }
    // The Unit key means this runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.notifyChanged() }
    // collect never returns while the flow is active, so each flow needs its own LaunchedEffect.
    // Merging these two collectors into one block would leave the second one never collecting.
    LaunchedEffect(Unit) { viewModel._todayStudiedCount.collect { todayStudied.value = it } }
    LaunchedEffect(Unit) { viewModel._masteredCount.collect { totalMastered.value = it } }
    // The Scaffold's padding is forwarded to the content, so the list sits below the top bar.
    Scaffold(topBar = {
        TopAppBar(title = WordGradeScreenLambda1, navigationIcon = { IconButton(onClick = onBack) { WordGradeScreenLambda2() } })
    }) { padding ->
        wordGradePaddingContent(lastWordGrade, groups, todayStudied, totalMastered, emptyMap(), onNavigateToLesson,
            dailyLesson, dailyPairs, expandedStates, prefs).invoke(padding)
    }
}

/** 今日推荐课文：点开其教材 */
@Composable
internal fun wordGradeDailyLessonCard(onNavigateToLesson: (String) -> Unit, lesson: Lesson) {
    // Tapping opens the lesson's textbook through its textbookId, not the lesson itself.
    Card(Modifier.fillMaxWidth().padding(bottom = 12.dp).clickable { onNavigateToLesson(lesson.textbookId) }) {
        Text(lesson.title, Modifier.padding(16.dp), fontWeight = FontWeight.SemiBold)
    }
}

/** word-lesson/{textbookId}：教材的课文列表 */
@Composable
fun WordLessonScreen(navController: NavController) {
    // With no textbookId argument the route draws nothing at all.
    val textbookId = navController.currentBackStackEntry?.arguments?.getString("textbookId") ?: return
    wordLessonScreen(textbookId, onBack = NavigationKt_AppNavigation_15_113_1(navController),
        onSelectLesson = NavigationKt_AppNavigation_15_113_2(navController),
        onQuickChallenge = NavigationKt_AppNavigation_15_113_3(navController))
}

@Composable
fun wordLessonScreen(textbookId: String, onBack: () -> Unit, onSelectLesson: (String) -> Unit, onQuickChallenge: (String) -> Unit) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so recompositions
    // share one WordViewModel.
    val viewModel: WordViewModel = viewModel()
    // 上册/下册 tabs start at the semester the textbook id names (tb_07_2 → 2)
    val selectedSemester = remember { mutableIntStateOf(textbookId.substringAfterLast('_').toIntOrNull()?.takeIf { it in 1..2 } ?: 1) }
    // loading and lessons are collected as State objects and passed unread, so their readers
    // recompose rather than this whole screen.
    val isLoading = viewModel.loading.collectAsState()
    val lessons = viewModel.lessons.collectAsState()
    // The key includes the chosen semester, so switching between 上册 and 下册 cancels any load still
    // running and starts a new sync for that semester.
    LaunchedEffect(textbookId, selectedSemester.intValue) { WordLessonTextbookSync(textbookId, viewModel, selectedSemester)() }
    Scaffold(topBar = { WordLessonTopBar(onBack).invoke() }) { padding ->
        WordLessonContent(selectedSemester, isLoading, lessons, emptyMap(), onSelectLesson, onQuickChallenge).invoke(padding)
    }
}

/** word-detail/{lessonId}：逐词学习、标记掌握、朗读；会员入口 */
@Composable
fun WordDetailScreen(navController: NavController) {
    // With no lessonId argument the route draws nothing.
    val lessonId = navController.currentBackStackEntry?.arguments?.getString("lessonId") ?: return
    WordDetailScreenContent(lessonId, onBack = NavigationKt_AppNavigation_15_115_1(navController),
        onStartChallenge = NavigationKt_AppNavigation_15_115_2(navController, lessonId),
        onNavigateToPaywall = NavigationKt_AppNavigation_15_115_3(navController), viewModel = viewModel()).invoke()
}

/**
 * The view model defaults to viewModel(), so a caller may pass a shared one instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun wordDetailScreen(lessonId: String, onBack: () -> Unit, onChallenge: () -> Unit, onShowPaywall: () -> Unit, viewModel: WordViewModel = viewModel()) {
    val lesson = viewModel.currentLesson.collectAsState()
    val words = viewModel.words.collectAsState()
    val speaking = viewModel.isSpeaking.collectAsState()
    // This is read through a delegate, so wordDetailScreen recomposes when autoGenerate changes.
    val autoGenerate by viewModel.autoGenerate.collectAsState()
    // These two toggles use remember, not rememberSaveable, so both start off each time the screen
    // enters composition and are not restored after activity recreation.
    val showLessonContent = remember { mutableStateOf(false) }
    val showTranslation = remember { mutableStateOf(false) }
    // This is keyed on lessonId, so opening another lesson on the same screen reloads it. It does
    // not rerun on recomposition.
    LaunchedEffect(lessonId, block = LessonLoadEffect(viewModel, lessonId))
    // The top-bar actions: 课文对照, 中英文切换 and 语音朗读 (SpeakAction); 闯关 beside them
    Scaffold(topBar = { TopAppBar(title = { Text(lesson.value?.title ?: "课文单词") },
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") } },
        actions = {
            IconButton(onClick = ToggleLessonContent(showLessonContent)) { Icon(Icons.Filled.MenuBook, "课文对照", tint = if (showLessonContent.value) MaterialTheme.colorScheme.primary else Color.Gray) }
            IconButton(onClick = ToggleTranslation(showTranslation)) { Icon(Icons.Filled.Translate, "中英文切换", tint = if (showTranslation.value) MaterialTheme.colorScheme.primary else Color.Gray) }
            IconButton(onClick = SpeakAction(viewModel, speaking, lesson, words)) { Icon(if (speaking.value) Icons.Filled.Stop else Icons.AutoMirrored.Filled.VolumeUp, "朗读") }
            TextButton(onClick = onChallenge) { Text("闯关") }
        }) }) { padding ->
        // The list: paywall row, progress card, level chips, read card, translations, word cards
        WordDetailScreenPaddingContent(viewModel.loading.collectAsState(), onShowPaywall, words, viewModel.progress.collectAsState(),
            viewModel.levels.collectAsState(), mapOf("all" to "全部"), viewModel.filter.collectAsState(), viewModel, showLessonContent, lesson,
            speaking, viewModel.readModeState.collectAsState(), showTranslation, AdminConfigManager.getInt("word_memorize", "exampleCount", 2),
            autoGenerate, viewModel.memories.collectAsState(), viewModel.memoryGenerating.collectAsState()).invoke(padding)
    }
}

/** word-challenge/{lessonId}/{mode}：单词闯关（zh2en / en2zh） */
@Composable
fun WordChallengeScreen(navController: NavController) {
    // arguments can be null. The check on lessonId below covers that case as well.
    val args = navController.currentBackStackEntry?.arguments
    val lessonId = args?.getString("lessonId") ?: return
    // A missing or blank mode falls back to zh2en. For example, "" becomes null through ifBlank,
    // which then becomes "zh2en".
    val mode = args.getString("mode")?.ifBlank { null } ?: "zh2en"
    wordChallengeScreen(lessonId, mode, onBack = NavigationKt_AppNavigation_15_118_1(navController), onFinish = NavigationKt_AppNavigation_15_118_2(navController))
}

@Composable
fun wordChallengeScreen(lessonId: String, mode: String, onBack: () -> Unit, onFinish: () -> Unit) {
    val viewModel: WordViewModel = viewModel()
    // The questions, the current index and the score are all owned by the view model. This screen
    // only reads them and calls answer or startChallenge.
    val questions by viewModel.challenges.collectAsState()
    val index by viewModel.challengeIndex.collectAsState()
    val correct by viewModel.score.collectAsState()
    // The challenge restarts when lessonId or mode changes, but not on recomposition.
    LaunchedEffect(lessonId, mode) { viewModel.startChallenge(lessonId, mode) }
    StudyScaffold("闯关", onBack, { WordChallengeScreenLambda1() }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // getOrNull returns null once the index passes the last question, which is how
            // completion is detected here rather than through a separate flag.
            val q = questions.getOrNull(index)
            // There are three states. The summary shows when questions exist but the index is past
            // the end: with 10 questions at index 10 and 7 correct, it reads 答对 7 / 10. A question
            // shows while the index is in range. The empty message shows while the list is empty.
            if (questions.isNotEmpty() && q == null) {
                Text("闯关完成：答对 $correct / ${questions.size}", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Calling startChallenge again starts a new round for the same lesson and
                    // mode.
                    Button(onClick = { viewModel.startChallenge(lessonId, mode) }) { with(WordChallengeScreenLambda3) { invoke() } }
                    OutlinedButton(onClick = onFinish) { with(WordChallengeScreenLambda4) { invoke() } }
                }
            } else if (q != null) {
                // The index is zero-based, so it is shown plus one. For example, index 0 of 10
                // reads 1 / 10.
                Text("${index + 1} / ${questions.size}")
                // In zh2en mode the prompt is the word's word field, and in any other mode it is
                // its english field. The speaker button below follows the same choice.
                Text(if (q.mode == "zh2en") q.word.word else q.word.english, style = MaterialTheme.typography.headlineSmall)
                IconButton(onClick = { if (q.mode == "zh2en") viewModel.speak(q.word.word) else viewModel.speakEnglish(q.word.english) }) { WordChallengeScreenLambda2() }
                // answer receives the option's position i, not its text, so the order of options
                // must match what the view model checks against.
                q.options.forEachIndexed { i, option ->
                    OutlinedButton(onClick = { viewModel.answer(i) }, modifier = Modifier.fillMaxWidth()) { Text(option) }
                }
            } else {
                // This also shows briefly before startChallenge fills the list, not only when the
                // lesson has no data.
                Text("暂无课文数据")
            }
        }
    }
}
