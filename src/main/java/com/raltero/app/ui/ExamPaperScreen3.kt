/*
 * Chooses one of three views of the exam screen from shared state holders: a configuration form, a
 * progress indicator while generating, or the paper itself, with a failure view when no paper
 * exists. The form writes each choice straight back into its MutableState, and its confirm action
 * turns the knowledge-point text into pairs, asks the view model to generate a paper, then hides
 * the form. Answers go into a copy of the view model's answer map. Submitting and resetting are
 * handed to the view model. Every view is picked from the values read inside invoke, so changes to
 * these states recompose the screen.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import com.raltero.app.engine.ExamPaper
import com.raltero.app.viewmodel.SyncDetailViewModel

internal class ExamPaperScreen3(
    private val showConfig: MutableState<Boolean>,
    private val paper: State<ExamPaper?>,
    private val generating: State<Boolean>,
    private val selectedGrade: MutableState<Int>,
    private val selectedSubject: MutableState<String>,
    private val selectedDifficulty: MutableState<String>,
    private val questionCount: MutableState<Int>,
    private val knowledgePointsText: MutableState<String>,
    private val viewModel: SyncDetailViewModel,
    private val answers: State<Map<String, String>>,
    private val grading: State<Map<String, Boolean>>,
    private val submitted: State<Boolean>,
    private val score: State<Int>
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The form needs all three conditions. Generating always shows the spinner, even when
        // showConfig is true. If showConfig is true but a paper exists, the paper view is shown
        // instead.
        if (this@ExamPaperScreen3.showConfig.value && this@ExamPaperScreen3.paper.value == null && !this@ExamPaperScreen3.generating.value) {
            ExamConfigContent(
                padding,
                this@ExamPaperScreen3.selectedGrade.value,
                { g -> this@ExamPaperScreen3.selectedGrade.value = g },
                this@ExamPaperScreen3.selectedSubject.value,
                { s -> this@ExamPaperScreen3.selectedSubject.value = s },
                this@ExamPaperScreen3.selectedDifficulty.value,
                { d -> this@ExamPaperScreen3.selectedDifficulty.value = d },
                this@ExamPaperScreen3.questionCount.value,
                { q -> this@ExamPaperScreen3.questionCount.value = q },
                this@ExamPaperScreen3.knowledgePointsText.value,
                { text -> this@ExamPaperScreen3.knowledgePointsText.value = text },
                {
                    // Blank lines are dropped and each name gets an empty second element. For
                    // example, "Fractions\n \n Decimals " gives ("Fractions", "") and ("Decimals",
                    // "").
                    val points = this@ExamPaperScreen3.knowledgePointsText.value
                        .split("\n")
                        .map { it.trim() }
                        .filter { it.isNotEmpty() }
                        .map { name -> Pair(name, "") }
                    // When no names are left, a single fallback pair is sent instead. Its second
                    // element includes the current grade and subject, so grade 3 puts "3" into
                    // that text.
                    val finalPoints = points.ifEmpty {
                        listOf(
                            Pair(
                                "\u7efc\u5408\u77e5\u8bc6",
                                "${this@ExamPaperScreen3.selectedGrade.value}\u5e74\u7ea7${this@ExamPaperScreen3.selectedSubject.value}\u7efc\u5408\u77e5\u8bc6\u70b9",
                            )
                        )
                    }
                    this@ExamPaperScreen3.viewModel.generatePaper(
                        this@ExamPaperScreen3.selectedGrade.value,
                        this@ExamPaperScreen3.selectedSubject.value,
                        this@ExamPaperScreen3.selectedSubject.value,
                        finalPoints,
                        this@ExamPaperScreen3.questionCount.value,
                        this@ExamPaperScreen3.selectedDifficulty.value,
                    )
                    // Hiding the form here means that if generation ends with no paper, the
                    // failure view appears rather than the form.
                    this@ExamPaperScreen3.showConfig.value = false
                }
            )
        } else if (this@ExamPaperScreen3.generating.value) {
            Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center
            ) { // BoxScopeInstance
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) { // ColumnScopeInstance
                    CircularProgressIndicator()
                    Spacer(Modifier.height(16.dp))
                    Text(
                        "AI \u6b63\u5728\u751f\u6210\u8bd5\u5377...",
                        color = otherErrorColor(),
                        fontSize = 14.sp
                    )
                }
            }
        } else {
            // Reading the value into a local lets the null check smart-cast it for the call below.
            val p = this@ExamPaperScreen3.paper.value
            if (p != null) {
                ExamPaperContent(
                    padding,
                    p,
                    this@ExamPaperScreen3.answers.value,
                    this@ExamPaperScreen3.grading.value,
                    this@ExamPaperScreen3.submitted.value,
                    this@ExamPaperScreen3.score.value,
                    { questionId, answer ->
                        val current = this@ExamPaperScreen3.viewModel
                            .answersFlow
                            .value
                            .toMutableMap()
                        // The old map is copied and then assigned as a new value rather than
                        // changed in place. Earlier answers are kept, and an answer for the same
                        // questionId replaces the previous one.
                        current[questionId] = answer
                        this@ExamPaperScreen3.viewModel.answersFlow.value = current
                    },
                    { this@ExamPaperScreen3.viewModel.submitAnswers() },
                    {
                        // With showConfig true and the paper cleared, the next pass meets the
                        // first branch's conditions, as long as nothing is generating.
                        this@ExamPaperScreen3.showConfig.value = true
                        this@ExamPaperScreen3.viewModel.clearPaper()
                    }
                )
            } else {
                // This branch is reached only when showConfig is false, nothing is generating and
                // the paper is null, for example after a generation attempt that produced no
                // paper.
                Box(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentAlignment = Alignment.Center
                ) { // BoxScopeInstance
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) { // ColumnScopeInstance
                        Icon(
                            Icons.Default.Warning,
                            contentDescription = null,
                            modifier = Modifier
                                .size(48.dp),
                            tint = proseColor().copy(0.3f)
                        )
                        Spacer(Modifier.height(16.dp))
                        Text(
                            "\u8bd5\u5377\u751f\u6210\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5",
                            color = otherErrorColor()
                        )
                        Spacer(Modifier.height(16.dp))
                        // Setting showConfig alone is enough to reopen the form, because the paper
                        // is already null and nothing is generating here.
                        Button(
                            onClick = { this@ExamPaperScreen3.showConfig.value = true }
                        ) {
                            Text("\u8fd4\u56de\u914d\u7f6e")
                        }
                    }
                }
            }
        }
    }
}
