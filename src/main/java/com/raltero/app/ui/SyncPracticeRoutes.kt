/*
 * Provides the practice-side sync-learning routes: the wrong-answer book, today's spaced review,
 * homework diagnosis, the diagnosis summary, olympiad topic explanation and code judging, plus the
 * review-card pieces. Each screen obtains a SyncDetailViewModel, starts a load from a
 * LaunchedEffect and renders the view model's state flows. The summary, olympiad topic and code
 * screens take their subject or topic from the currentSubject and currentOlympiadTopic globals,
 * and return before composing anything when it is null. The review screen walks today's plans by
 * the view model's current index, looks up each plan's wrong answer in the database, and sends
 * grading, skipping and restarting back to the view model.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.raltero.app.data.SyncSubject
import com.raltero.app.viewmodel.CodeAnalysisState
import com.raltero.app.viewmodel.EngineSuccess
import com.raltero.app.viewmodel.ErrorEffect
import com.raltero.app.viewmodel.ErrorState2
import com.raltero.app.viewmodel.ErrorState3
import com.raltero.app.viewmodel.Success
import com.raltero.app.viewmodel.SyncDetailViewModel

/** sync-wrong：错题本 */
@Composable
fun wrongAnswerScreen(onBack: () -> Unit, onOpenPlan: () -> Unit) {
    val viewModel: SyncDetailViewModel = viewModel()
    val wrong by viewModel.wrongAnswers.collectAsState()
    // The filter value is compared directly with masteryStatus, so the chips select on "all",
    // "unmastered" and "reviewing".
    val filter = remember { mutableStateOf("all") }
    val context = androidx.compose.ui.platform.LocalContext.current
    // Keyed on Unit, so the load runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) { wrongAnswerLoad(viewModel) }
    val due = viewModel.dueReviewCount.collectAsState()
    val review = onOpenPlan
    // The top bar receives the due-count State itself, together with the plan callback.
    Scaffold(topBar = { WrongAnswerTopBar(onBack, review, due) }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The counts come from the full list, not the filtered one. With 5 answers of
                    // which 2 are unmastered, the chips read 全部 (5) and 未掌握 (2), whichever chip is
                    // selected.
                    FilterChip(filter.value == "all", WrongAnswerFilterAll(filter), { Text("全部 (${wrong.size})") })
                    FilterChip(filter.value == "unmastered", WrongAnswerFilterUnmastered(filter), { Text("未掌握 (${wrong.count { it.masteryStatus == "unmastered" }})") })
                    FilterChip(filter.value == "reviewing", WrongAnswerFilterReviewing(filter), { Text("复习中 (${wrong.count { it.masteryStatus == "reviewing" }})") })
                }
            }
            // Tapping the summary card calls the same plan callback that is handed to the top bar.
            item { Card(onClick = review, modifier = Modifier.fillMaxWidth()) { WrongAnswerSummaryCard(due) } }
            // An answer whose status is neither unmastered nor reviewing appears only under 全部.
            // Keys are the answer ids and must be unique.
            items(wrong.filter { filter.value == "all" || it.masteryStatus == filter.value }, key = { it.id }) { w ->
                WrongAnswerCardRecomposeLambda(w, { viewModel.markMastered(w) }, { shareWrongAnswer(context, w) }).invoke()
            }
        }
    }
}

/** 分享一道错题：题目、两份答案与错因分析 */
private fun shareWrongAnswer(context: android.content.Context, w: com.raltero.app.data.SyncWrongAnswer) {
    // A blank student answer is shown as （未作答）, and the AI analysis line is appended only when it
    // is non-blank.
    val text = "错题：${w.questionContent}\n你的答案：${w.studentAnswer.ifBlank { "（未作答）" }}\n正确答案：${w.correctAnswer}" +
        (if (w.aiExplanation.isNotBlank()) "\nAI 错因分析：${w.aiExplanation}" else "")
    val send = android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, text)
    // The send intent is wrapped in a chooser. FLAG_ACTIVITY_NEW_TASK lets startActivity run even
    // when the context is not an Activity.
    context.startActivity(android.content.Intent.createChooser(send, "分享错题").addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** sync-review-plan：今日待复习（间隔重复评分） */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun SyncReviewPlanScreen(navController: NavController) {
    val viewModel: SyncDetailViewModel = viewModel()
    val plansState = viewModel.todayReviews.collectAsState()
    // Both States are also kept unwrapped, because SelectPlanAnswerAction receives them to read
    // the list and the index when a grade is given.
    val indexState = viewModel.currentIndex.collectAsState()
    val plans by plansState
    val index by indexState
    val done by viewModel.finished.collectAsState()
    val stats by viewModel.reviewStats.collectAsState()
    // Records whether the current card's answer is revealed. It is local UI state and is reset
    // each time a grade is given.
    val showAnswer = remember { mutableStateOf(false) }
    // Loads today's plans once on entry; the empty-state and completion buttons call the same load
    // again.
    LaunchedEffect(Unit) { viewModel.loadTodayPlans() }
    // getOrNull gives null when the index runs past the list, so no card is drawn instead of
    // throwing.
    val plan = plans.getOrNull(index)
    // Keyed on the plan id, so the database lookup reruns for each new plan, and a null plan
    // yields null.
    val wrong by produceState<com.raltero.app.data.SyncWrongAnswer?>(null, plan?.id) {
        value = plan?.let { viewModel.database.syncWrongAnswerDao().getById(it.wrongAnswerId) }
    }
    Scaffold(topBar = {
        androidx.compose.material3.TopAppBar(title = { ReviewPlanScreenLambda1() },
            navigationIcon = { androidx.compose.material3.IconButton(onClick = { navController.popBackStack() }) { ReviewPlanScreenLambda2() } })
    }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text("今日待复习 ${plans.size} 题", style = MaterialTheme.typography.titleMedium)
            Text("基于间隔重复算法，最佳时间复习记得更牢", style = MaterialTheme.typography.bodySmall)
            // The checks run in order. An empty list shows the empty state even if finished is
            // true, and done is checked before a card is drawn.
            if (plans.isEmpty()) {
                ReviewEmptyState(PaddingValues(0.dp))
                OutlinedButton(onClick = { navController.popBackStack() }) { ReviewPlanScreenLambda5(this) }
                OutlinedButton(onClick = { viewModel.loadTodayPlans() }) { ReviewPlanScreenLambda6(this) }
            } else if (done) {
                ReviewCompleteState(PaddingValues(0.dp), stats, { navController.popBackStack() }) { viewModel.loadTodayPlans() }
            } else if (plan != null) {
                // Hiding the answer before grading means the next card starts with its answer
                // hidden.
                val onGrade: (Int) -> Unit = { g ->
                    showAnswer.value = false
                    SelectPlanAnswerAction(viewModel, plansState, indexState)(g)
                }
                // Until the wrong answer is loaded (or when it is gone) the card shows empty texts and still grades or skips.
                ReviewCardContent(PaddingValues(0.dp), index, plans.size, plan, wrong ?: com.raltero.app.data.SyncWrongAnswer(id = ""),
                    showAnswer.value, ShowAnswerAction(showAnswer), onGrade, AdvanceReviewAction(viewModel))
            }
        }
    }
}

/** 作业诊断：页面主体（PhotoDiagnosisScreenLambda6），顶栏带历史记录与阶段分析 */
@Composable
fun syncDiagnosisScreen(subject: SyncSubject, onBack: () -> Unit, onHistory: () -> Unit, onSummary: () -> Unit, onUpgrade: () -> Unit) {
    val context = LocalContext.current
    val viewModel: SyncDetailViewModel = viewModel()
    val diagnosisState = viewModel.progressState.collectAsState()
    // The image Uri, the Base64 text and the vision-model flag are handed to both launcher
    // callbacks and to the page body. The flag is nullable and starts at true.
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    val imageBase64 = remember { mutableStateOf("") }
    val useVisionModel = remember { mutableStateOf<Boolean?>(true) }
    // TakePicture writes to the Uri passed at launch and returns only a Boolean for success.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture(),
        CameraLauncherResultCallback(context, imageUri, viewModel, subject, imageBase64, useVisionModel))
    // GetContent returns the picked content's Uri, or null when the picker is cancelled.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(),
        GalleryUriCallback(context, imageUri, viewModel, subject, imageBase64, useVisionModel))
    // PhotoDiagnosisScreen5 is built with the three navigation callbacks and invoked as the top
    // bar.
    Scaffold(topBar = { PhotoDiagnosisScreen5(onBack, onHistory, onSummary).invoke() }) { padding ->
        PhotoDiagnosisScreenLambda6(onUpgrade, subject, viewModel, imageUri, context, cameraLauncher, galleryLauncher,
            useVisionModel, diagnosisState, imageBase64).invoke(padding)
    }
}

/** sync-diagnosis-summary/{subjectId}：阶段分析（多次诊断汇总） */
@Composable
fun SyncDiagnosisSummaryScreen(navController: NavController) {
    // Returns before composing anything when no subject was stored. The cast below throws when the
    // controller is not a NavHostController.
    val subject = currentSubject ?: return
    DiagnosisSummaryScreenLambda(subject, onBack = NavLambda15_48_1(navController as NavHostController)).invoke()
}

/** sync-olympiad-topic/{topicId}：专题讲解与变式训练（顶栏、专题卡片与分节卡片） */
@Composable
fun SyncOlympiadTopicScreen(navController: NavController) {
    val topic = currentOlympiadTopic ?: return
    val viewModel: SyncDetailViewModel = viewModel()
    val explanationState = viewModel.olympiadExplanation.collectAsState()
    val explanation = explanationState.value
    val variantsState = viewModel.olympiadUiState.collectAsState()
    val variants = variantsState.value
    // Maps the topic's subject code to a display name, and falls back to the raw code when
    // olympiadSubjects has no match.
    val subjectCn = olympiadSubjects.firstOrNull { it.code == topic.subject }?.displayName ?: topic.subject
    // Keyed on the topic id, so the explanation loads once per topic; the retry button calls
    // loadTopic again directly.
    LaunchedEffect(topic.id) { viewModel.loadTopic(topic) }
    Scaffold(topBar = { AppBarContent(NavLambda15_51_1(navController as NavHostController)) }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item { Card(Modifier.fillMaxWidth()) { OlympiadTopicDetailCardContent(subjectCn, topic) } }
            // Only EngineSuccess and ErrorState2 have their own items; any other explanation state
            // shows the thinking text.
            when (val e = explanation) {
                is EngineSuccess -> {
                    val r = e.result
                    item { Text(r.overview) }
                    item { Text(r.concept) }
                    // keyMethods ["换元", "配方"] renders as 方法：换元、配方, and an empty list drops the
                    // line.
                    if (r.keyMethods.isNotEmpty()) item { Text("方法：${r.keyMethods.joinToString("、")}") }
                    item { Text(r.method) }
                    item { Text("例题：${r.example}") }
                    // The content sections, where the explanation has them; its 思路提示 card is the thinking prompt.
                    item { OlympiadExplanationContentLambda12(r, topic.subject == "math" && "小" in topic.gradeRange)() }
                }
                is ErrorState2 -> item {
                    Column {
                        Text(e.message, color = MaterialTheme.colorScheme.error)
                        OutlinedButton(onClick = { viewModel.loadTopic(topic) }) { with(OlympiadTopicDetailLambda4) { invoke() } }
                    }
                }
                else -> item { Text("AI正在思考...") }
            }
            // The variant button is present in every explanation state and calls loadVariants on
            // each tap.
            item { Button(onClick = { viewModel.loadVariants(topic) }) { with(OlympiadTopicDetailLambda3) { invoke() } } }
            // The variant area: a progress row while generating, then the cards.
            item { AnimatedVisibility(visible = variants != null) { VariantStateContent(variantsState)(this) } }
            // An ErrorState3 message is shown as its own item below the variant area.
            if (variants is ErrorState3) item { Text(variants.message, color = MaterialTheme.colorScheme.error) }
            // The assistant opens once the explanation is in; its context is the topic and the explanation's summary.
            item { aiAssistantPanel(subjectLabel = "奥赛讲解", getContext = TopicPromptBuilder(topic, explanationState), enabled = explanation is EngineSuccess) }
        }
    }
}

/** sync-olympiad-code/{topicId}：代码提交与 AI 评判 */
@Composable
fun SyncOlympiadCodeScreen(navController: NavController) {
    val topic = currentOlympiadTopic ?: return
    val viewModel: SyncDetailViewModel = viewModel()
    val state by viewModel._codeAnalysisState.collectAsState()
    // The typed code is remembered only in this composition, so it is lost when the screen leaves
    // composition.
    val code = remember { mutableStateOf("") }
    StudyScaffold("代码提交", NavLambda15_53_1(navController as NavHostController), navIcon = { CodeSubmissionScreenLambda2() }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item { Text(topic.topicName, style = MaterialTheme.typography.titleMedium) }
            item { OutlinedTextField(code.value, { code.value = it }, modifier = Modifier.fillMaxWidth(), placeholder = { CodeSubmissionScreenLambda3() }) }
            // Submits whatever is in the field, including an empty string.
            item { Button(onClick = { viewModel.submitCode(topic, code.value) }) { Text("提交") } }
            // A state other than Loading, Success or Error adds no item.
            when (val s = state) {
                is CodeAnalysisState.Loading -> item { Text("等待AI分析...") }
                is CodeAnalysisState.Success -> {
                    val r = s.result
                    item { Text(if (r.isCorrect) "正确" else "错误", fontWeight = FontWeight.Bold) }
                    item { Text("时间复杂度 ${r.timeComplexity}  空间复杂度 ${r.spaceComplexity}  得分 ${r.score}") }
                    item { Text(r.algorithmAnalysis) }
                    item { Text(r.suggestions) }
                }
                is CodeAnalysisState.Error -> item { Text("分析失败：${s.message}", color = MaterialTheme.colorScheme.error) }
                else -> {}
            }
        }
    }
}

/** 复习卡：第几题、题目，显示答案后给出正确答案；卡片体为 显示答案/跳过这题 与四档评分（忘了…简单）。 */
@Composable
fun ReviewCardContent(
    padding: PaddingValues, currentIndex: Int, total: Int, plan: com.raltero.app.data.SyncReviewPlan,
    wrongAnswer: com.raltero.app.data.SyncWrongAnswer, showAnswer: Boolean, onShowAnswer: () -> Unit, onGrade: (Int) -> Unit, onSkip: () -> Unit,
) {
    Column(Modifier.padding(padding), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // currentIndex is zero-based and shown one-based, so index 0 of 5 reads 第 1/5 题.
        Text("第 ${currentIndex + 1}/$total 题", style = MaterialTheme.typography.labelMedium)
        Text("题目：${wrongAnswer.questionContent}")
        // The correct answer is shown only while showAnswer is true.
        if (showAnswer) Text("正确答案：${wrongAnswer.correctAnswer}")
        // The card body receives the reveal flag together with the reveal, skip and grade
        // callbacks.
        Card(Modifier.fillMaxWidth()) { ReviewCardContentLambda5(showAnswer, onShowAnswer, onSkip, onGrade)(this) }
    }
}

/** 今天没有要复习的题。 */
@Composable
fun ReviewEmptyState(padding: PaddingValues) {
    Text("今天没有需要复习的题", Modifier.padding(padding))
}

/** 复习完成：图标与 复习完成！标题、已复习与掌握题数，返回与再复习一轮。 */
@Composable
fun ReviewCompleteState(padding: PaddingValues, stats: com.raltero.app.viewmodel.ReviewStats, onBack: () -> Unit, onRestart: () -> Unit) {
    Column(Modifier.padding(padding), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        LazyColumn(horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
            item { ReviewPlanScreenLambda3(this) }
            item { ReviewPlanScreenLambda4(this) }
        }
        // Both numbers come from the ReviewStats passed in, which the review screen takes from the
        // view model's reviewStats.
        Text("已复习 ${stats.completed} 题，掌握 ${stats.masteredCount} 题")
        OutlinedButton(onClick = onBack) { ReviewPlanScreenLambda5(this) }
        // onRestart is the caller's reload; the review screen passes loadTodayPlans.
        OutlinedButton(onClick = onRestart) { ReviewPlanScreenLambda6(this) }
    }
}
