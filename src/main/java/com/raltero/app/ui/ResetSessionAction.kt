package com.raltero.app.ui

import com.raltero.app.viewmodel.SyncDetailViewModel
import com.raltero.app.viewmodel.ReviewStats

class ResetSessionAction(
    private val viewModel: SyncDetailViewModel,
) : () -> Unit {
    /**
     * Rewinds to the first plan and clears the finished flag before rebuilding stats.
     */
    override fun invoke() {
        viewModel.currentIndex.value = 0
        viewModel.finished.value = false
        val flow = viewModel.reviewStats
        // Fresh statistics: only the total is set, the rest keep their defaults
        val stats = ReviewStats(viewModel.todayReviews.value.size)
        flow.value = stats
        // The reload runs last, so the stats total uses the list size from before reloading.
        viewModel.loadTodayPlans()
    }
}
