package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.School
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
    featureGate(featureKey = "word_memorize", onUpgrade = NavigationKt_AppNavigation_15_111_1(navController)) {
        wordGradeScreen(onBack = NavigationKt_AppNavigation_15_111_2_1(navController), onSelectTextbook = NavigationKt_AppNavigation_15_111_2_2(navController))
    }
}

@Composable
fun wordGradeScreen(onBack: () -> Unit, onSelectTextbook: (String) -> Unit) {
    WordGradeScreen(onBack, onSelectTextbook, viewModel())
}

/** 按学段分组的年级卡片；点年级记下 last_word_grade 并打开其上册教材，下次进来可「继续上次学习」 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WordGradeScreen(onBack: () -> Unit, onNavigateToLesson: (String) -> Unit, viewModel: WordViewModel) {
    val context = LocalContext.current
    val prefs = remember { context.getSharedPreferences("sync_learn_prefs", Context.MODE_PRIVATE) }
    val lastWordGrade = remember { prefs.getInt("last_word_grade", 0) }
    val groups = listOf(
        GradeGroup("小学", 1..6, wordColor().value.toLong(), Icons.Filled.School),
        GradeGroup("初中", 7..9, pouchTint().value.toLong(), Icons.Filled.School),
        GradeGroup("高中", 10..12, calculationErrorColor().value.toLong(), Icons.Filled.School),
    )
    val expandedStates = remember { mutableStateMapOf<String, Boolean>().apply { groups.forEach { put(it.label, lastWordGrade in it.range) } } }
    val todayStudied = remember { mutableStateOf(0) }
    val totalMastered = remember { mutableStateOf(0) }
    val dailyLesson = remember { mutableStateOf<Lesson?>(null) }
    val dailyPairs = remember { mutableStateOf<List<Pair<Word, Word?>>>(emptyList()) }
    LaunchedEffect(Unit) { viewModel.notifyChanged() }
    LaunchedEffect(Unit) { viewModel._todayStudiedCount.collect { todayStudied.value = it } }
    LaunchedEffect(Unit) { viewModel._masteredCount.collect { totalMastered.value = it } }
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
    Card(Modifier.fillMaxWidth().padding(bottom = 12.dp).clickable { onNavigateToLesson(lesson.textbookId) }) {
        Text(lesson.title, Modifier.padding(16.dp), fontWeight = FontWeight.SemiBold)
    }
}

/** word-lesson/{textbookId}：教材的课文列表 */
@Composable
fun WordLessonScreen(navController: NavController) {
    val textbookId = navController.currentBackStackEntry?.arguments?.getString("textbookId") ?: return
    wordLessonScreen(textbookId, onBack = NavigationKt_AppNavigation_15_113_1(navController),
        onSelectLesson = NavigationKt_AppNavigation_15_113_2(navController),
        onQuickChallenge = NavigationKt_AppNavigation_15_113_3(navController))
}

@Composable
fun wordLessonScreen(textbookId: String, onBack: () -> Unit, onSelectLesson: (String) -> Unit, onQuickChallenge: (String) -> Unit) {
    val viewModel: WordViewModel = viewModel()
    // 上册/下册 tabs start at the semester the textbook id names (tb_07_2 → 2)
    val selectedSemester = remember { mutableIntStateOf(textbookId.substringAfterLast('_').toIntOrNull()?.takeIf { it in 1..2 } ?: 1) }
    val isLoading = viewModel.loading.collectAsState()
    val lessons = viewModel.lessons.collectAsState()
    LaunchedEffect(textbookId, selectedSemester.intValue) { WordLessonTextbookSync(textbookId, viewModel, selectedSemester)() }
    Scaffold(topBar = { WordLessonTopBar(onBack).invoke() }) { padding ->
        WordLessonContent(selectedSemester, isLoading, lessons, emptyMap(), onSelectLesson, onQuickChallenge).invoke(padding)
    }
}

/** word-detail/{lessonId}：逐词学习、标记掌握、朗读；会员入口 */
@Composable
fun WordDetailScreen(navController: NavController) {
    val lessonId = navController.currentBackStackEntry?.arguments?.getString("lessonId") ?: return
    WordDetailScreenContent(lessonId, onBack = NavigationKt_AppNavigation_15_115_1(navController),
        onStartChallenge = NavigationKt_AppNavigation_15_115_2(navController, lessonId),
        onNavigateToPaywall = NavigationKt_AppNavigation_15_115_3(navController), viewModel = viewModel()).invoke()
}

@Composable
fun wordDetailScreen(lessonId: String, onBack: () -> Unit, onChallenge: () -> Unit, onShowPaywall: () -> Unit, viewModel: WordViewModel = viewModel()) {
    val lesson by viewModel.currentLesson.collectAsState()
    val wordsState = viewModel.words.collectAsState()
    val words by wordsState
    val levels by viewModel.levels.collectAsState()
    val level by viewModel.filter.collectAsState()
    val progress by viewModel.progress.collectAsState()
    val memories by viewModel.memories.collectAsState()
    val generating by viewModel.memoryGenerating.collectAsState()
    val speakingState = viewModel.isSpeaking.collectAsState()
    val speaking by speakingState
    LaunchedEffect(lessonId, block = LessonLoadEffect(viewModel, lessonId))
    StudyScaffold(lesson?.title ?: "课文单词", onBack) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            item { OutlinedButton(onClick = onShowPaywall) { Text("开通会员") } }
            item {
                val mastered = words.count { progress[it.id]?.status == "mastered" }
                Text("学习进度：已掌握 $mastered / ${words.size}", style = MaterialTheme.typography.titleSmall)
            }
            if (levels.isNotEmpty()) item {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    (listOf("all") + levels).forEach { l -> FilterChip(level == l, { viewModel.selectLevel(l) }, { Text(if (l == "all") "全部" else l) }) }
                }
            }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = onChallenge) { Text("闯关") }
                    // The first commit's read-all: each word with its English, or stop
                    OutlinedButton(onClick = ReadAllWordsLambda(viewModel, speakingState, wordsState)) { if (speaking) Text("停止") else WordDetailScreenLambda4() }
                    // The first commit's 朗读英文 (the lesson's English text)
                    if (!speaking && !lesson?.englishContent.isNullOrBlank()) {
                        TextButton(onClick = { viewModel.speakEnglish(lesson!!.englishContent) }) { WordDetailScreenLambda3() }
                    }
                }
            }
            items(words, key = { it.id }) { w ->
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text("${w.word}  ${w.pinyin}", style = MaterialTheme.typography.titleMedium)
                        if (w.english.isNotBlank()) Text(w.english)
                        // The first commit's example row: the 例句 badge, the sentence, its speaker
                        if (w.exampleSentence.isNotBlank()) WordCardExampleLambda(w) { viewModel.speak(w.exampleSentence) }.invoke()
                        Text(when (progress[w.id]?.status) { "mastered" -> "已掌握"; "learning" -> "学习中"; else -> "未学习" }, style = MaterialTheme.typography.labelSmall)
                        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                            OutlinedButton(onClick = { viewModel.markWordStatus(w.id, "mastered") }) { Text("已掌握") }
                            OutlinedButton(onClick = { viewModel.markWordStatus(w.id, "learning") }) { Text("学习中") }
                            // The first commit's 朗读中文 / 朗读英文 icons
                            IconButton(onClick = { viewModel.speak(w.word) }, content = WordDetailScreenLambda11)
                            if (w.english.isNotBlank()) IconButton(onClick = { viewModel.speakEnglish(w.english) }, content = WordDetailScreenLambda12)
                        }
                        WordMemoryPouch(memories[w.id], w.id in generating) { viewModel.generateMemoryAnchor(w.id) }
                    }
                }
            }
        }
    }
}

/** word-challenge/{lessonId}/{mode}：单词闯关（zh2en / en2zh） */
@Composable
fun WordChallengeScreen(navController: NavController) {
    val args = navController.currentBackStackEntry?.arguments
    val lessonId = args?.getString("lessonId") ?: return
    val mode = args.getString("mode")?.ifBlank { null } ?: "zh2en"
    wordChallengeScreen(lessonId, mode, onBack = NavigationKt_AppNavigation_15_118_1(navController), onFinish = NavigationKt_AppNavigation_15_118_2(navController))
}

@Composable
fun wordChallengeScreen(lessonId: String, mode: String, onBack: () -> Unit, onFinish: () -> Unit) {
    val viewModel: WordViewModel = viewModel()
    val questions by viewModel.challenges.collectAsState()
    val index by viewModel.challengeIndex.collectAsState()
    val correct by viewModel.score.collectAsState()
    LaunchedEffect(lessonId, mode) { viewModel.startChallenge(lessonId, mode) }
    StudyScaffold("闯关", onBack, { WordChallengeScreenLambda1() }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            val q = questions.getOrNull(index)
            if (questions.isNotEmpty() && q == null) {
                Text("闯关完成：答对 $correct / ${questions.size}", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = { viewModel.startChallenge(lessonId, mode) }) { with(WordChallengeScreenLambda3) { invoke() } }
                    OutlinedButton(onClick = onFinish) { with(WordChallengeScreenLambda4) { invoke() } }
                }
            } else if (q != null) {
                Text("${index + 1} / ${questions.size}")
                Text(if (q.mode == "zh2en") q.word.word else q.word.english, style = MaterialTheme.typography.headlineSmall)
                IconButton(onClick = { if (q.mode == "zh2en") viewModel.speak(q.word.word) else viewModel.speakEnglish(q.word.english) }) { WordChallengeScreenLambda2() }
                q.options.forEachIndexed { i, option ->
                    OutlinedButton(onClick = { viewModel.answer(i) }, modifier = Modifier.fillMaxWidth()) { Text(option) }
                }
            } else {
                Text("暂无课文数据")
            }
        }
    }
}
