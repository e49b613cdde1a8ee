/*
 * Lays out a full-size scrolling column inside the padding it receives and fills it with the list
 * content defined by SyncLearnScreenLazyColumn. It holds no state of its own: the view model, the
 * three MutableState holders and the nine navigation callbacks it was constructed with are
 * forwarded unchanged. It thus bridges a slot that supplies padding to the list builder.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.SyncSubject
import com.raltero.app.viewmodel.SyncLearnViewModel

internal class SyncLearnScreenPaddingLambda(
    private val viewModel: SyncLearnViewModel,
    private val selectedGradeState: MutableState<Int>,
    private val subjectsState: MutableState<List<SyncSubject>>,
    private val selectedSemesterState: MutableState<Int>,
    private val onNavigateToChapters: (SyncSubject) -> Unit,
    private val onNavigateToWordLesson: (String) -> Unit,
    private val onNavigateToWrongAnswers: () -> Unit,
    private val onNavigateToPhotoQuestion: (SyncSubject) -> Unit,
    private val onNavigateToPhotoDiagnosis: (SyncSubject) -> Unit,
    private val onNavigateToExamPaper: () -> Unit,
    private val onNavigateToOlympiad: () -> Unit,
    private val onNavigateToEssay: () -> Unit,
    private val onNavigateToLearningPath: () -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // The incoming padding is applied as a modifier around the whole column. contentPadding
        // adds 120dp after the last item inside the scrollable area, so that gap scrolls with the
        // content. spacedBy puts 10dp between neighbouring items only, not before the first item
        // or after the last.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(bottom = 120.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content =
                SyncLearnScreenLazyColumn(
                    viewModel = viewModel,
                    selectedGradeState = selectedGradeState,
                    subjectsState = subjectsState,
                    selectedSemesterState = selectedSemesterState,
                    onNavigateToChapters = onNavigateToChapters,
                    onNavigateToWordLesson = onNavigateToWordLesson,
                    onNavigateToWrongAnswers = onNavigateToWrongAnswers,
                    onNavigateToPhotoQuestion = onNavigateToPhotoQuestion,
                    onNavigateToPhotoDiagnosis = onNavigateToPhotoDiagnosis,
                    onNavigateToExamPaper = onNavigateToExamPaper,
                    onNavigateToOlympiad = onNavigateToOlympiad,
                    onNavigateToEssay = onNavigateToEssay,
                    onNavigateToLearningPath = onNavigateToLearningPath
                )
        )
    }
}
