/*
 * Emits one lazy-list item per row of grade numbers, each a row of grade cards tinted with the
 * group's color; tapping a card hands off to openWordGrade.
 */
package com.raltero.app.ui

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** 每行的年级卡片平分宽度；只有一个年级时补一个空位 */
internal fun LazyListScope.gradeRows(
    rows: List<List<Int>>,
    gradeNames: Map<Int, String>,
    group: GradeGroup,
    lastWordGrade: Int,
    prefs: SharedPreferences,
    onNavigateToLesson: (String) -> Unit,
) {
    items(rows) { row ->
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            row.forEach { grade ->
                Box(Modifier.weight(1f)) {
                    // Grades absent from gradeNames get a generated label, e.g. grade 4 becomes
                    // "4年级".
                    val name = gradeNames[grade] ?: "${grade}年级"
                    // Only the card matching lastWordGrade is marked, and openWordGrade keeps that
                    // value current by saving each tapped grade.
                    GradeCard(grade, name, Color(group.color.toULong()), grade == lastWordGrade) {
                        openWordGrade(prefs, grade, onNavigateToLesson)
                    }
                }
            }
            if (row.size == 1) {
                Box(Modifier.weight(1f))
            }
        }
        // The spacer lives inside each item, so every row, including the last, is followed by a
        // 10dp gap.
        Spacer(Modifier.height(10.dp))
    }
}
