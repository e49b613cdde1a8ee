/*
 * Returns the padding-taking content of the word-grade screen. It is a full-size LazyColumn, inset
 * by the given padding, the navigation bar and 16dp on each side, whose items come from
 * wordGradeLazyContent with every argument passed through unchanged.
 */
package com.raltero.app.ui

import android.content.SharedPreferences
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.Lesson
import com.raltero.app.data.Word

@Composable
internal fun wordGradePaddingContent(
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
): @Composable (PaddingValues) -> Unit {
    // The incoming padding is applied before navigationBarsPadding, so both insets add up. The
    // 24dp bottom contentPadding sits inside the scrolling area, letting the last item scroll
    // clear of the edge instead of shrinking the viewport.
    return { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .navigationBarsPadding()
                .padding(horizontal = 16.dp),
            contentPadding = PaddingValues(bottom = 24.dp)
        ) {
            // The built extension is invoked on this LazyListScope, so the items are added again
            // from current state each time the column content runs.
            wordGradeLazyContent(
                lastWordGrade,
                groups,
                todayStudied,
                totalMastered,
                gradeNames,
                onNavigateToLesson,
                dailyLesson,
                dailyPairs,
                expandedStates,
                prefs
            ).invoke(this)
        }
    }
}
