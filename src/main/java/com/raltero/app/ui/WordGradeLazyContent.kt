package com.raltero.app.ui

import android.content.SharedPreferences
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.raltero.app.data.Lesson

internal fun wordGradeLazyContent(
    lastWordGrade: Int,
    groups: List<GradeGroup>,
    todayStudied: MutableState<Int>,
    totalMastered: MutableState<Int>,
    gradeNames: Map<Int, String>,
    onNavigateToLesson: (Lesson) -> Unit,
    dailyLesson: MutableState<com.raltero.app.data.Lesson?>,
    dailyPairs: MutableState<List<Pair<Word, Word?>>>,
    expandedStates: SnapshotStateMap<String, Boolean>,
    prefs: SharedPreferences,
): LazyListScope.() -> Unit {
    return lambda@{
        item { wordGradeTodayHeader(todayStudied, totalMastered) }
        val lastGrade = lastWordGrade
        // Grades outside 1..12, such as 0, show no level header.
        if (lastGrade in 1..12) {
            item { wordGradeLevelHeader(gradeNames, lastGrade, onNavigateToLesson) }
        }
        dailyLesson.value?.let { dailyLessonState ->
            item { wordGradeDailyLessonCard(onNavigateToLesson, dailyLessonState) }
        }
        if (dailyPairs.value.isNotEmpty()) {
            item { wordGradeDailyPairsCard(dailyPairs) }
        }
        for (group in groups) {
            // Keys come from group.label, so labels must be unique, since LazyColumn rejects
            // duplicate keys.
            item(key = "header_${group.label}") {
                wordGradeGroupHeader(expandedStates, group)
            }
            // A missing entry counts as collapsed. Only an explicit true shows the rows.
            if (expandedStates[group.label] == true) {
                // Each row holds two grades: 1..5 gives [1,2],[3,4],[5], so the last row may hold
                // one.
                val sections = group.range.toList().chunked(2)
                items(count = sections.size) { index ->
                    wordGradeRow(sections[index], gradeNames, group, lastWordGrade, prefs, onNavigateToLesson)
                }
            }
        }
        item { wordGradeFooter() }
    }
}
