package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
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
 * Card holding a bold section title, a 10dp gap, then the caller's content.
 */
@Composable
private fun ConfigSection(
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
 * Stateless: selections come from the caller and a chip click only reports its value, so a chip
 * shows as selected only once the caller passes that value back in.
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
                // The Row neither wraps nor scrolls, so all chips share one line.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // First of each pair is the value matched and reported, second the shown
                    // label; if selectedGrade matches no value, no chip is highlighted, and equal
                    // values highlight together.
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
                    // Each subject string is both its value and its label.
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
