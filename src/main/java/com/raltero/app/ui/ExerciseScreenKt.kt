/*
 * Shows a practice screen for one knowledge point. A view model supplies a loading flag, the
 * exercise set and per-question grading results as state, while the chosen or typed answers live
 * in a local snapshot map keyed by question position. ExerciseScreen creates the view model,
 * starts loading once per knowledge point and hands all the state to ExerciseScreenBody, which
 * shows a spinner, a failure panel or the list of question cards. Each card writes its answer into
 * the shared map and asks the view model to grade it, and a returned grading replaces that card's
 * submit button with a result box. When the number of results equals the number of questions, a
 * summary panel appears, and the AI tutor entry gets a session summary built on demand.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.raltero.app.RalteRoApp
import com.raltero.app.data.SyncChapter
import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.data.SyncSubject
import com.raltero.app.engine.ExerciseQuestion
import com.raltero.app.engine.ExerciseSet
import com.raltero.app.engine.GradingResult
import com.raltero.app.ui.components.MarkdownText
import com.raltero.app.viewmodel.SyncDetailViewModel
import kotlinx.coroutines.CoroutineScope

/** Diff badge text inside the exercise card header. */
private class ExerciseCardDiffBadge(
    private val index: Int,
    private val diffLabel: String,
    private val diffColor: Color,
) {
    @Composable fun Content() {
        // Questions are numbered from one, so index 0 shows as question 1, followed by the
        // difficulty label that ExerciseCard builds.
        Text("第${index + 1}题 · ${diffLabel}", modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp), color = diffColor, fontSize = 11.sp, style = MaterialTheme.typography.labelSmall)
    }
}

/** Click handler for one answer option. */
private class AnswerOptionClick(
    private val onAnswerChange: (String) -> Unit,
    private val opt: String,
) {
    /**
     * Each option row gets its own instance holding that option's text, so clicking its radio
     * button reports the option string itself, not its position, as the new answer.
     */
    fun invoke() {
            onAnswerChange(opt)
        }
}

/** Shows the correct answer line. */
private class CorrectAnswerText(
    private val question: ExerciseQuestion,
) {
    @Composable fun Content() {
        // This text is only shown inside the grading box, so the correct answer appears only after
        // a graded result has come back.
        Text("正确答案：${question.correctAnswer}", modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp), fontSize = 11.sp, style = MaterialTheme.typography.labelSmall)
    }
}

/** Body of the exercise card: question text, options, submit or grading. */
private class ExerciseCardBody(
    private val question: ExerciseQuestion,
    private val studentAnswer: String,
    private val onAnswerChange: (String) -> Unit,
    private val grading: GradingResult?,
    private val onSubmit: () -> Unit,
    private val diffColor: Color,
    private val index: Int,
    private val diffLabel: String,
) {
    /**
     * Lays out the badge, the question text and one input area, then either the submit button or
     * the grading box. Which of the last two appears depends only on whether grading is null.
     */
    @Composable fun Content() {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Surface(shape = RoundedCornerShape(6.dp), color = diffColor.copy(alpha = 0.12f)) {
                    ExerciseCardDiffBadge(index, diffLabel, diffColor).Content()
                }
            }
            Spacer(Modifier.height(8.dp))
            Text(question.content, style = MaterialTheme.typography.bodyMedium)
            // A question with options is answered by picking one, and a question with an empty
            // option list gets a free-text field instead. Both paths write through onAnswerChange.
            if (question.options.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                // A row counts as selected when the stored answer equals the option text by string
                // equality, and the row highlight and the radio state both use that same test.
                question.options.forEachIndexed { i, s2 ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .background(if (studentAnswer == s2) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
                            .padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val selected = studentAnswer == s2
                        RadioButton(selected = selected, onClick = AnswerOptionClick(onAnswerChange, s2)::invoke)
                        Spacer(Modifier.width(4.dp))
                        // Adding the index to 'A' gives the label letter by character code, so i =
                        // 0, 1, 2 gives A, B, C.
                        Text("${'A' + i}. $s2", style = MaterialTheme.typography.bodySmall)
                    }
                }
            } else {
                Spacer(Modifier.height(8.dp))
                OutlinedTextField(
                    value = studentAnswer,
                    onValueChange = onAnswerChange,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("请输入答案") },
                    minLines = 2,
                    shape = RoundedCornerShape(10.dp),
                )
            }

            if (grading == null) {
                Spacer(Modifier.height(8.dp))
                // Submit is disabled while the answer is empty or only whitespace, so this button
                // never sends a blank answer to onSubmit.
                Button(onClick = onSubmit, modifier = Modifier.fillMaxWidth(), enabled = studentAnswer.isNotBlank(), shape = RoundedCornerShape(10.dp)) { Text("提交") }
            }
            // Once this index has a result, the submit button disappears and this box takes its
            // place. Its colours, icon and heading all follow the single isCorrect flag.
            if (grading != null) {
                Spacer(Modifier.height(8.dp))
                Card(
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(containerColor = if (grading.isCorrect) CorrectGreenLight else WrongRedLight),
                ) {
                    Column(modifier = Modifier.padding(12.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(imageVector = if (grading.isCorrect) Icons.Default.Check else Icons.Default.Close, contentDescription = null, modifier = Modifier.size(18.dp), tint = if (grading.isCorrect) CorrectGreen else WrongRed)
                            Spacer(Modifier.width(6.dp))
                            Text(if (grading.isCorrect) "回答正确！" else "回答错误", color = if (grading.isCorrect) CorrectGreen else WrongRed, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                        }
                        Spacer(Modifier.height(4.dp))
                        MarkdownText(text = grading.aiExplanation, fontSize = 12.sp)
                        Spacer(Modifier.height(4.dp))
                        Surface(shape = RoundedCornerShape(4.dp), color = AnswerHintBackground) {
                            CorrectAnswerText(question).Content()
                        }
                    }
                }
            }
        }
    }
}

/** One exercise question card. */
@Composable
private fun ExerciseCard(
    index: Int,
    question: ExerciseQuestion,
    studentAnswer: String,
    grading: GradingResult?,
    onAnswerChange: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    // The difficulty level is shown as the label unchanged. The badge colour is always the theme
    // primary whatever the difficulty.
    val diffLabel = "难度${question.difficulty}"
    val diffColor = MaterialTheme.colorScheme.primary
    Card(modifier = Modifier.fillMaxWidth()) {
        // A new body object is built on every recomposition. It holds no state of its own, so
        // every value comes in through its constructor.
        ExerciseCardBody(question, studentAnswer, onAnswerChange, grading, onSubmit, diffColor, index, diffLabel).Content()
    }
}

/** Loads the exercise set for the knowledge point. */
private class ExerciseSetLoader(
    private val viewModel: SyncDetailViewModel,
    private val subject: SyncSubject,
    private val knowledgePoint: SyncKnowledgePoint,
) {
    suspend fun run(scope: CoroutineScope) {
        // Forwards the subject's grade, code and name, together with the knowledge point, to the
        // view model's loadExercises.
        viewModel.loadExercises(subject.grade, subject.subjectCode, subject.subjectName, knowledgePoint)
    }
}

/** Top bar title and subtitle. */
private class ExerciseTopBarTitle(
    private val subject: SyncSubject,
    private val knowledgePoint: SyncKnowledgePoint,
) {
    @Composable fun Content() {
        Column {
            Text("举一反三", fontWeight = FontWeight.Bold)
            // The subtitle joins the subject name and the knowledge point title with a middle dot.
            // For example, subject "数学" and point "分数" show as "数学 · 分数".
            Text("${subject.subjectName} · ${knowledgePoint.title}", color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.labelSmall)
        }
    }
}

/** Top bar with back button. */
@OptIn(ExperimentalMaterial3Api::class)
private class ExerciseTopBar(
    private val subject: SyncSubject,
    private val knowledgePoint: SyncKnowledgePoint,
    private val onBack: () -> Unit,
) {
    @Composable fun Content() {
        TopAppBar(
            title = { ExerciseTopBarTitle(subject, knowledgePoint).Content() },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.Default.ArrowBack, contentDescription = "返回")
                }
            },
        )
    }
}

/** Result panel shown once every question is graded. */
private class ExerciseFinishedPanel(
    private val allCorrect: Boolean,
    private val onFinished: () -> Unit,
) {
    /**
     * Both the message and its colour are chosen from allCorrect. The button only calls onFinished
     * and leaves what happens next to the caller.
     */
    @Composable fun Content() {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                if (allCorrect) "全部答对！已判定掌握此知识点" else "继续努力，错题已收录到错题本",
                color = if (allCorrect) CorrectGreen else WarningOrange,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(12.dp))
            Button(onClick = onFinished, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp)) { Text("完成") }
        }
    }
}

/** Builds the context text describing this exercise session. */
private class ExerciseShareText(
    private val knowledgePoint: SyncKnowledgePoint,
) {
    /**
     * Builds a multi-line summary. The knowledge point title is always included. Next come up to
     * the first five questions, each cut to 120 characters and joined by a full-width semicolon. A
     * count line is added only when something has been graded. For example, with 7 questions and 4
     * results of which 3 are correct, five questions are listed and the last line reads "已判 4 题，正确
     * 3 题". With a null set and no results, only the title line remains.
     */
    fun build(exerciseSet: ExerciseSet?, gradingResults: Map<Int, GradingResult>): String {
        return buildString {
            append("知识点：${knowledgePoint.title}")
            exerciseSet?.let {
                append("\n题目：${it.questions.take(5).joinToString("；") { q -> q.content.take(120) }}")
            }
            if (gradingResults.isNotEmpty()) {
                // This counts graded results, not questions, so ungraded questions affect neither
                // number.
                val correctCount = gradingResults.count { it.value.isCorrect }
                append("\n已判 ${gradingResults.size} 题，正确 $correctCount 题")
            }
        }
    }
}

/** Loading indicator shown while the exercises load. */
private class ExerciseLoadingPanel {
    @Composable fun Content() {
        // Fills the whole body and centres the spinner and its message both vertically and
        // horizontally.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator()
            Spacer(Modifier.height(16.dp))
            Text("正在加载练习题...", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f))
        }
    }
}

/** Generation failure panel with a back button. */
private class ExerciseFailurePanel(
    private val onBack: () -> Unit,
) {
    @Composable fun Content() {
        // This panel is shown both when the set is null and when it has no questions, so one
        // message covers either case once loading has ended.
        Column(
            modifier = Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(Icons.Default.Warning, contentDescription = null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f))
            Spacer(Modifier.height(12.dp))
            Text("题目生成失败，请稍后重试", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f))
            Spacer(Modifier.height(16.dp))
            Button(onClick = { onBack() }) { Text("返回") }
        }
    }
}

/** Hosts the body of the exercise screen. */
private class ExerciseScreenBody(
    private val subject: SyncSubject,
    private val knowledgePoint: SyncKnowledgePoint,
    private val onBack: () -> Unit,
    private val onFinished: () -> Unit,
    private val viewModel: SyncDetailViewModel,
    private val loading: State<Boolean>,
    private val exerciseSet: State<ExerciseSet?>,
    private val gradingResults: State<Map<Int, GradingResult>>,
    private val studentAnswers: SnapshotStateMap<Int, String>,
) {
    @Composable fun Content(padding: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The loading flag is checked first. While it is true, the spinner shows whatever the
            // set holds, and only after it turns false does the set decide between the question
            // list and the failure panel.
            if (loading.value) {
                ExerciseLoadingPanel().Content()
            } else {
                val set = exerciseSet.value
                if (set != null && set.questions.isNotEmpty()) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(16.dp),
                    ) {
                        // Answers and results are both keyed by the question's position in the
                        // list, so one index links a card to its typed answer and to its grading.
                        // The submit lambda reads the answer map when clicked, so it sends the
                        // latest text, or an empty string if nothing was entered for that index.
                        set.questions.forEachIndexed { index, question ->
                            ExerciseCard(
                                index = index,
                                question = question,
                                studentAnswer = studentAnswers[index] ?: "",
                                grading = gradingResults.value[index],
                                onAnswerChange = { studentAnswers[index] = it },
                                onSubmit = {
                                    viewModel.submitAnswer(
                                        index,
                                        question,
                                        studentAnswers[index] ?: "",
                                        subject.subjectName,
                                        subject.subjectCode,
                                        subject.grade,
                                        knowledgePoint,
                                    )
                                },
                            )
                            Spacer(Modifier.height(12.dp))
                        }
                        // The summary appears only when the result count equals the question
                        // count, e.g. 3 results for 3 questions. allCorrect then checks every
                        // result, so a single wrong answer selects the orange style and the
                        // keep-trying message.
                        if (gradingResults.value.size == set.questions.size) {
                            val allCorrect = gradingResults.value.values.all { it.isCorrect }
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(14.dp),
                                colors = CardDefaults.cardColors(containerColor = if (allCorrect) CorrectGreenLight else WarningOrangeLight),
                            ) {
                                ExerciseFinishedPanel(allCorrect, onFinished).Content()
                            }
                        }
                        // The context is passed as a lambda that reads the current state values
                        // when it is called, while answeredCount is the result count at this
                        // recomposition.
                        AiTutorEntry(
                            scene = "同步练习",
                            contextProvider = { ExerciseShareText(knowledgePoint).build(exerciseSet.value, gradingResults.value) },
                            answeredCount = gradingResults.value.size,
                        )
                    }
                } else {
                    ExerciseFailurePanel(onBack).Content()
                }
            }
        }
    }
}

/**
 * 举一反三：围绕同一知识点的练习题，每道题独立答题与批改。
 *
 * - 全对 → 判定该知识点已掌握
 * - 答错 → 错题收录到错题本
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExerciseScreen(
    knowledgePoint: SyncKnowledgePoint,
    subject: SyncSubject,
    chapter: SyncChapter,
    onBack: () -> Unit = {},
    onFinished: () -> Unit = {},
) {
    // The application context is needed because the view model initializer below casts it to the
    // application class.
    val context = LocalContext.current
    val viewModel: SyncDetailViewModel = viewModel(
        factory = viewModelFactory {
            initializer {
                // The application object must be a RalteRoApp, or this cast throws. The
                // initializer runs only when no view model of this type already exists for the
                // owner.
                SyncDetailViewModel(context.applicationContext as RalteRoApp)
            }
        },
    )
    // Each flow is collected into a State object and passed down whole rather than as a value, so
    // the .value reads happen inside ExerciseScreenBody.
    val loading = viewModel.exerciseLoading.collectAsState()
    val exerciseSet = viewModel.exerciseSet.collectAsState()
    val gradingResults = viewModel.gradingResults.collectAsState()
    // The answer map is remembered without a key. It survives recomposition and keeps its
    // index-keyed entries for as long as this composable stays in the composition.
    val studentAnswers = remember { mutableStateMapOf<Int, String>() }

    // 加载题集
    LaunchedEffect(knowledgePoint) {
        // The effect restarts, cancelling any load still running, only when knowledgePoint changes
        // by equality. A new subject on its own does not start a new load.
        ExerciseSetLoader(viewModel, subject, knowledgePoint).run(this)
    }

    // The Scaffold's inner padding is passed to the body so that the content sits below the top
    // bar.
    Scaffold(
        topBar = { ExerciseTopBar(subject, knowledgePoint, onBack).Content() },
    ) { padding ->
        ExerciseScreenBody(
            subject,
            knowledgePoint,
            onBack,
            onFinished,
            viewModel,
            loading,
            exerciseSet,
            gradingResults,
            studentAnswers,
        ).Content(padding)
    }
}
