/*
 * Wraps a call to SyncLearnScreen in a parameterless composable object that holds the screen's ten
 * navigation callbacks. Invoking it again calls the screen with exactly the same callbacks.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.SyncSubject

internal class SyncLearnScreenRestartLambda(
    private val onBack: () -> Unit,
    private val onNavigateToWordLesson: (String) -> Unit,
    private val onNavigateToWrongAnswers: () -> Unit,
    private val onNavigateToChapters: (SyncSubject) -> Unit,
    private val onNavigateToPhotoQuestion: (SyncSubject) -> Unit,
    private val onNavigateToPhotoDiagnosis: (SyncSubject) -> Unit,
    private val onNavigateToOlympiad: () -> Unit,
    private val onNavigateToExamPaper: () -> Unit,
    private val onNavigateToEssay: () -> Unit,
    private val onNavigateToLearningPath: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only callbacks are passed here. The arguments are named, so each stays matched to its
        // parameter even though onNavigateToOlympiad and onNavigateToExamPaper appear in a
        // different order than in the other classes' constructors.
        SyncLearnScreen(
            onBack = onBack,
            onNavigateToWordLesson = onNavigateToWordLesson,
            onNavigateToWrongAnswers = onNavigateToWrongAnswers,
            onNavigateToChapters = onNavigateToChapters,
            onNavigateToPhotoQuestion = onNavigateToPhotoQuestion,
            onNavigateToPhotoDiagnosis = onNavigateToPhotoDiagnosis,
            onNavigateToOlympiad = onNavigateToOlympiad,
            onNavigateToExamPaper = onNavigateToExamPaper,
            onNavigateToEssay = onNavigateToEssay,
            onNavigateToLearningPath = onNavigateToLearningPath
        )
    }
}
