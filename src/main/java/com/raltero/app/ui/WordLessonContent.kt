/*
 * Builds the lesson screen body: a two-tab semester row above either a spinner, an empty message
 * or a lazy list of lesson cards. The tabs write the shared selectedSemester state. The loading
 * flag and the lesson list are read through State, so the body recomposes when either changes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.raltero.app.data.Lesson

internal class WordLessonContent(
    private val selectedSemester: MutableIntState,
    private val isLoading: State<Boolean>,
    private val lessons: State<List<Lesson>>,
    private val categoryColors: Map<String, Color>,
    private val onNavigateToDetail: (String) -> Unit,
    private val onNavigateToChallenge: (String) -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Semesters are numbered 1 and 2 while tab indices start at 0, so semester 2 selects
            // index 1; the state must stay within 1 to 2.
            TabRow(
                selectedTabIndex = selectedSemester.intValue - 1,
                tabs = {
                    Tab(selected = selectedSemester.intValue == 1, onClick = { selectedSemester.intValue = 1 }, content = { ComposableSingletonsWordLessonScreenKtLambda3_1() })
                    Tab(selected = selectedSemester.intValue == 2, onClick = { selectedSemester.intValue = 2 }, content = { ComposableSingletonsWordLessonScreenKtLambda4_1() })
                },
            )
            // Loading is checked first, so the spinner shows even while the list is empty. The
            // empty message appears only once loading has finished with no lessons.
            when {
                isLoading.value -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                lessons.value.isEmpty() -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text("暂无课文数据", color = Color.Gray)
                }
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Lesson ids act as the item keys, so they must be unique within the list.
                    items(lessons.value, key = Lesson::id) { lesson ->
                        val categoryColor = categoryColors[lesson.category] ?: neutralGrayTone()
                        // Categories missing from the map, including blank ones, fall back to
                        // neutralGrayTone(). Both callbacks receive this lesson's id.
                        LessonCard(
                            lesson = lesson,
                            categoryColor = categoryColor,
                            onClick = { onNavigateToDetail(lesson.id) },
                            onChallenge = { onNavigateToChallenge(lesson.id) },
                        )
                    }
                }
            }
        }
    }
}
