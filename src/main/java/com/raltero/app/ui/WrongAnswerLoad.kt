/*
 * Calls loadWrongAnswers, then loadDueReviewCount, in that order, on the given view model.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SyncDetailViewModel
import com.raltero.app.viewmodel.loadWrongAnswers

internal suspend fun wrongAnswerLoad(viewModel: SyncDetailViewModel) {
    viewModel.loadWrongAnswers()
            viewModel.loadDueReviewCount()
}
