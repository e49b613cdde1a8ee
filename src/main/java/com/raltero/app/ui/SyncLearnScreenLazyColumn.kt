/*
 * Builds the content of a lazy list by adding eight items to a LazyListScope one after another, so
 * the call order is the top-to-bottom display order. The view model and the grade, semester and
 * subject MutableState holders are handed to several items at once, so those items all read the
 * same shared values. Navigation callbacks pass through untouched to the items that take them. Two
 * of the items come from prebuilt lambdas that take no inputs at all.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.raltero.app.data.SyncSubject
import com.raltero.app.viewmodel.SyncLearnViewModel

internal class SyncLearnScreenLazyColumn(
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
) : (LazyListScope) -> Unit {
    /**
     * Items are added without keys, so Compose identifies each one by its position. Inserting or
     * removing an item shifts the identity, and with it any remembered state, of every item after
     * it.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(
            content =
                SyncLearnScreenLazyColumn1(
                    viewModel = viewModel,
                    selectedGradeState = selectedGradeState,
                    subjectsState = subjectsState
                )
        )
        scope.item(content = SyncLearnScreenLazyColumn2(viewModel, selectedGradeState))
        scope.item(
            content =
                SyncLearnScreenLazyColumn3(
                    selectedSemesterState = selectedSemesterState,
                    viewModel = viewModel
                )
        )
        scope.item(content = SyncLearnScreenLazyColumn4(viewModel, subjectsState, onNavigateToChapters))

        scope.item(content = SyncLearnScreenLambdas.lambda3)

        scope.item(
            content =
                SyncLearnScreenLazyColumn5(
                    onNavigateToWordLesson = onNavigateToWordLesson,
                    selectedGradeState = selectedGradeState,
                    subjectsState = subjectsState,
                    onNavigateToChapters = onNavigateToChapters,
                    onNavigateToWrongAnswers = onNavigateToWrongAnswers
                )
        )

        scope.item(content = SyncLearnScreenLambdas.lambda4)

        // Unlike the items above, this one builds its SyncLearnScreenLazyItem6 inside the item
        // lambda. A fresh instance is therefore made each time that item composes, and it is then
        // invoked with the lambda's own LazyItemScope receiver.
        scope.item {
                SyncLearnScreenLazyItem6(
                    subjectsState = subjectsState,
                    onNavigateToChapters = onNavigateToChapters,
                    onNavigateToPhotoQuestion = onNavigateToPhotoQuestion,
                    onNavigateToPhotoDiagnosis = onNavigateToPhotoDiagnosis,
                    onNavigateToExamPaper = onNavigateToExamPaper,
                    onNavigateToOlympiad = onNavigateToOlympiad,
                    onNavigateToEssay = onNavigateToEssay,
                    onNavigateToLearningPath = onNavigateToLearningPath
                ).invoke(this)
        }
    }
}
