/*
 * Builds the word-grade screen's lazy list as a LazyListScope extension. The list holds a progress
 * header, an optional last-grade link, a daily lesson card and a daily pairs header, then each
 * group's header and, while the group is expanded, its grades in rows of two, then a fixed closing
 * item. State values are read only when the returned lambda runs.
 */
package com.raltero.app.ui

import android.content.SharedPreferences
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.raltero.app.data.Lesson
import com.raltero.app.data.Word

internal fun wordGradeLazyContent(
    lastWordGrade: Int,
    groups: List<GradeGroup>,
    todayStudied: MutableState<Int>,
    totalMastered: MutableState<Int>,
    gradeNames: Map<Int, String>,
    onNavigateToLesson: (String) -> Unit,
    dailyLesson: MutableState<com.raltero.app.data.Lesson?>,
    dailyPairs: MutableState<List<Pair<Word, Word?>>>,
    expandedStates: SnapshotStateMap<String, Boolean>,
    prefs: SharedPreferences,
): LazyListScope.() -> Unit {
    return lambda@{
        item { TodayAndMasteredHeader(todayStudied, totalMastered) }
        val lastGrade = lastWordGrade
        // Values outside 1..12, such as 0, add no navigation item.
        if (lastGrade in 1..12) {
            item { GradeNavigationItem(lastGrade, gradeNames, onNavigateToLesson) }
        }
        dailyLesson.value?.let { dailyLessonState ->
            item { wordGradeDailyLessonCard(onNavigateToLesson, dailyLessonState) }
        }
        if (dailyPairs.value.isNotEmpty()) {
            item { DailyPairsHeader(dailyPairs) }
        }
        for (group in groups) {
            item(key = "header_${group.label}") {
                GroupHeader(group, expandedStates)
            }
            // A label missing from the map counts as collapsed.
            if (expandedStates[group.label] == true) {
                // Pairs grades per row, so a range of 1..5 gives [[1,2],[3,4],[5]].
                val sections = group.range.toList().chunked(2)
                gradeRows(sections, gradeNames, group, lastWordGrade, prefs, onNavigateToLesson)
            }
        }
        item { ComposableSingletonsWordGradeScreenKtLambda4_1() }
    }
}
