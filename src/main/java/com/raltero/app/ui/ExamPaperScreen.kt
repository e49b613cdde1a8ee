/*
 * Builds the exam-paper screen in Compose: a titled card section, rows of filter chips for grade,
 * subject and difficulty, and the screen entry point that wires them to a view model. Each
 * selection lives in state held by the caller. A chip only reports its value through a callback,
 * and it shows as selected once the caller's state equals that value. The screen keeps the config
 * choices in remembered state and collects the paper, answers, grading, submission and score flows
 * from the view model. It then hands all of these to ExamPaperScreen3 to draw the body inside a
 * Scaffold.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.raltero.app.viewmodel.SyncDetailViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Card with 16dp inner padding that stacks a bold 14sp title in ThemeColors.primaryText(), a 10dp
 * gap, then the caller's content, so every config block shares one look.
 */
@Composable
internal fun ConfigSection(
    title: String,
    content: @Composable () -> Unit
) {
    Card {
        Column(Modifier.padding(16.dp)) {
            Text(
                text = title,
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp,
                color = ThemeColors.primaryText()
            )

            Spacer(Modifier.height(10.dp))
            content()
        }
    }
}

/**
 * Lazy list of three ConfigSection items for grade, subject and difficulty, each a row of
 * FilterChips spaced 8dp apart; no chip changes selection itself, it only calls the matching
 * callback with its value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ExamConfigContent(
    grades: List<Pair<Int, String>>,
    selectedGrade: Int,
    onGradeChange: (Int) -> Unit,
    subjects: List<String>,
    selectedSubject: String,
    onSubjectChange: (String) -> Unit,
    difficulties: List<Pair<String, String>>,
    selectedDifficulty: String,
    onDifficultyChange: (String) -> Unit
) {
    LazyColumn {
        item {
            ConfigSection("年级") {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each pair is destructured as (value, label): the Int value is compared and
                    // passed back, the label is only shown, e.g. 7 to "7年级".
                    grades.forEach { (value, label) ->
                        FilterChip(
                            selected = selectedGrade == value,
                            onClick = { onGradeChange(value) },
                            label = { Text(label) }
                        )
                    }
                }
            }
        }
        item {
            ConfigSection("科目") {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    subjects.forEach { subject ->
                        FilterChip(
                            selected = selectedSubject == subject,
                            onClick = { onSubjectChange(subject) },
                            label = { Text(subject) }
                        )
                    }
                }
            }
        }
        item {
            ConfigSection("难度") {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Difficulty works like grade but with String keys, so the caller's
                    // selectedDifficulty must hold a key such as "medium", not the shown label.
                    difficulties.forEach { (value, label) ->
                        FilterChip(
                            selected = selectedDifficulty == value,
                            onClick = { onDifficultyChange(value) },
                            label = { Text(label) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * 试卷配置页：年级、科目、难度、题量与考查知识点，填好后生成试卷。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExamConfigContent(
    padding: PaddingValues,
    selectedGrade: Int,
    onGradeChange: (Int) -> Unit,
    selectedSubject: String,
    onSubjectChange: (String) -> Unit,
    selectedDifficulty: String,
    onDifficultyChange: (String) -> Unit,
    questionCount: Int,
    onQuestionCountChange: (Int) -> Unit,
    knowledgePointsText: String,
    onKnowledgePointsChange: (String) -> Unit,
    onGenerate: () -> Unit
) {
    // Fills the screen inside the Scaffold padding, adds 16dp around the list and 12dp between
    // items, and builds the items through ExamConfigContentLambda. The fixed options are passed in
    // here: grades 1 to 9 labelled "1年级" to "9年级", five subjects, and difficulty keys easy, medium
    // and hard with their labels, together with the question count, knowledge-point text and
    // generate callback.
    LazyColumn(
        Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = ExamConfigContentLambda(
            (1..9).map { it to "${it}年级" }, selectedGrade, onGradeChange,
            listOf("数学", "语文", "英语", "物理", "化学"), selectedSubject, onSubjectChange,
            listOf("easy" to "基础", "medium" to "中等", "hard" to "提高"), selectedDifficulty, onDifficultyChange,
            questionCount, onQuestionCountChange, knowledgePointsText, onKnowledgePointsChange, onGenerate
        )
    )
}

/** The knowledge-point field's hint: two example topics, then that a blank field means a general paper. */
internal const val knowledgePointsPlaceholder = "如有理数的概念\n一元一次方程\n留空将综合出题"

/** 年级 chips of the config list; a chip shows as selected once the caller passes its value back. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExamConfigGradeItem(grades: List<Pair<Int, String>>, selectedGrade: Int, onGradeChange: (Int) -> Unit) {
    ConfigSection("年级") {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A chip is selected only when selectedGrade equals its value, so with selectedGrade 7
            // only the "7年级" chip is highlighted.
            grades.forEach { (value, label) ->
                FilterChip(selected = selectedGrade == value, onClick = { onGradeChange(value) }, label = { Text(label) })
            }
        }
    }
}

/** 科目 chips of the config list; each subject is both its value and its label. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExamConfigSubjectItem(subjects: List<String>, selectedSubject: String, onSubjectChange: (String) -> Unit) {
    ConfigSection("科目") {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // String equality decides selection; a selectedSubject not in the list leaves every
            // chip unselected.
            subjects.forEach { subject ->
                FilterChip(selected = selectedSubject == subject, onClick = { onSubjectChange(subject) }, label = { Text(subject) })
            }
        }
    }
}

/** AI 试卷生成器：配置 → 生成 → 作答 → 批改得分 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExamPaperScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // viewModel() returns the instance already stored for the current ViewModelStoreOwner and uses
    // the factory only when none exists. The initializer runs
    // ExamPaperScreenViewModelInitializer(context) against the CreationExtras receiver.
    val viewModel: SyncDetailViewModel = viewModel(factory = viewModelFactory { initializer { ExamPaperScreenViewModelInitializer(context)(this) } })
    val showConfig = remember { mutableStateOf(true) }
    // Falls back to grade 7 when currentSubject is null; plain remember keeps these choices across
    // recomposition but not when the activity is recreated.
    val selectedGrade = remember { mutableStateOf(currentSubject?.grade ?: 7) }
    val selectedSubject = remember { mutableStateOf(currentSubject?.subjectName ?: "数学") }
    // "medium" is one of the difficulty keys, so the middle chip starts selected.
    val selectedDifficulty = remember { mutableStateOf("medium") }
    val questionCount = remember { mutableStateOf(10) }
    val knowledgePointsText = remember { mutableStateOf("") }
    // Each collectAsState turns a view-model flow into Compose state, so a new emission recomposes
    // whatever reads it.
    val paper = viewModel.examPaper.collectAsState()
    val generating = viewModel.isGeneratingExamPaper.collectAsState()
    val answers = viewModel.examAnswers.collectAsState()
    val grading = viewModel.examGrading.collectAsState()
    val submitted = viewModel.examSubmitted.collectAsState()
    val score = viewModel.examScore.collectAsState()
    // The top bar comes from ExamPaperScreenLambda(onBack). ExamPaperScreen3 returns a function
    // that is then applied to the Scaffold padding, so the body stays clear of the bar.
    Scaffold(topBar = { ExamPaperScreenLambda(onBack).invoke() }) { padding ->
        ExamPaperScreen3(showConfig, paper, generating, selectedGrade, selectedSubject, selectedDifficulty, questionCount,
            knowledgePointsText, viewModel, answers, grading, submitted, score)(padding)
    }
}
