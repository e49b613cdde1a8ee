/*
 * Builds the body of the exam setup list. Invoking it with a LazyListScope adds six items in a
 * fixed order: grade, subject, difficulty, question count, knowledge points and a generate button.
 * Every value comes from the constructor, and each user change is only forwarded to a callback.
 * The caller therefore owns the state and must recompose with new values before the controls move.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * As a Function1 of LazyListScope, an instance can be passed where a list content function is
 * expected.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class ExamConfigContentLambda(
    private val grades: List<Pair<Int, String>>,
    private val selectedGrade: Int,
    private val onGradeChange: (Int) -> Unit,
    private val subjects: List<String>,
    private val selectedSubject: String,
    private val onSubjectChange: (String) -> Unit,
    private val difficulties: List<Pair<String, String>>,
    private val selectedDifficulty: String,
    private val onDifficultyChange: (String) -> Unit,
    private val questionCount: Int,
    private val onQuestionCountChange: (Int) -> Unit,
    private val knowledgePointsText: String,
    private val onKnowledgePointsChange: (String) -> Unit,
    private val onGenerate: () -> Unit,
) : Function1<LazyListScope, Unit> {
    /**
     * No item is given a key, so each item's identity is its position in this sequence.
     */
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.item {
            ExamConfigGradeItem(grades, selectedGrade, onGradeChange)
        }

        LazyColumn.item {
            ExamConfigSubjectItem(subjects, selectedSubject, onSubjectChange)
        }

        LazyColumn.item {
            ConfigSection("难度") {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each pair makes one chip that shows the second value and is matched by the
                    // first. If no key equals selectedDifficulty, no chip is selected, and
                    // duplicate keys would be selected together. Each click lambda is remembered
                    // per callback and key, so it is reused across recompositions.
                    difficulties.forEach { (key, label) ->
                        FilterChip(
                            selected = selectedDifficulty == key,
                            onClick = remember(onDifficultyChange, key) { { onDifficultyChange(key) } },
                            label = { Text(label) },
                        )
                    }
                }
            }
        }

        LazyColumn.item {
            // The title reads questionCount rather than the slider position, so it only changes
            // after the caller passes a new count. toInt truncates the slider's float, so 12.0
            // becomes 12.
            ConfigSection("题目数量：$questionCount 题") {
                // 14 steps between 5 and 20 keep the slider on whole numbers
                Slider(
                    value = questionCount.toFloat(),
                    onValueChange = remember(onQuestionCountChange) { { value: Float -> onQuestionCountChange(value.toInt()) } },
                    valueRange = 5f..20f,
                    steps = 14,
                )
            }
        }

        LazyColumn.item {
            ConfigSection("知识点范围（每行一个，留空则综合出题）") {
                // The callback receives the full text on every edit, with no trimming or line
                // splitting done here.
                OutlinedTextField(
                    value = knowledgePointsText,
                    onValueChange = onKnowledgePointsChange,
                    modifier = Modifier.fillMaxWidth().height(120.dp),
                    placeholder = { Text(knowledgePointsPlaceholder) },
                    shape = RoundedCornerShape(12.dp),
                )
            }
        }

        LazyColumn.item {
            Button(
                onClick = onGenerate,
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = wordColor(),
                ),
            ) {
                Text(
                    text = "生成试卷",
                )
            }
        }
    }
}
