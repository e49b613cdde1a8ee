/*
 * Submits the rating chosen for the plan at the current index to the view model.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.data.SyncReviewPlan
import com.raltero.app.viewmodel.SyncDetailViewModel

class SelectPlanAnswerAction(
    private val viewModel: SyncDetailViewModel,
    private val todayPlans: State<List<SyncReviewPlan>>,
    private val currentIndex: State<Int>,
) : (Int) -> Unit {
    override fun invoke(rating: Int) {
        // An index past the end of the list drops the rating silently.
        val plan = todayPlans.value.getOrNull(currentIndex.value) ?: return
        viewModel.submitReview(plan, rating)
    }
}
