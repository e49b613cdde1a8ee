package com.raltero.app.ui

import com.raltero.app.viewmodel.SyncDetailViewModel

class AdvanceReviewAction(
    private val viewModel: SyncDetailViewModel,
) : () -> Unit {
    /**
     * The index therefore never passes size - 1 here; finishing leaves it on the last plan.
     */
    override fun invoke() {
        val flow = viewModel.currentIndex
        val i = flow.value + 1
        // Past the last plan the session is marked finished instead of advancing
        if (i >= viewModel.todayReviews.value.size) {
            viewModel.finished.value = true
        } else {
            flow.value = i
        }
    }
}
