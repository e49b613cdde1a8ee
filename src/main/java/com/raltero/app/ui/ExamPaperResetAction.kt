/*
 * Clears the current paper, answers, grading, submitted flag and score held by the view model,
 * then sets showConfig to true so the configuration is shown again.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.SyncDetailViewModel

internal class ExamPaperResetAction(
    private val viewModel: SyncDetailViewModel,
    private val showConfig: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.examPaper.value = null
        viewModel.examAnswers.value = emptyMap()
        viewModel.examGrading.value = emptyMap()
        viewModel.examSubmitted.value = false
        viewModel.examScore.value = 0
        showConfig.value = true
    }
}
