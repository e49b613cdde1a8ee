/*
 * Chooses the body of the review screen from four cases, checked in order. An empty plan list that
 * is not finished shows a spinner, and an empty list that is finished shows the no-plans content.
 * A finished session shows the summary, and otherwise the current question is shown. Every state
 * is read inside invoke, so a change to any of them reruns this body.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltero.app.data.SyncReviewPlan
import com.raltero.app.data.SyncWrongAnswer
import com.raltero.app.viewmodel.ReviewStats
import com.raltero.app.viewmodel.SyncDetailViewModel

class ReviewPlanContent(
    private val onBack: () -> Unit,
    private val todayPlans: State<List<SyncReviewPlan>>,
    private val isFinished: State<Boolean>,
    private val stats: State<ReviewStats>,
    private val viewModel: SyncDetailViewModel,
    private val currentIndex: State<Int>,
    private val currentWrongAnswer: MutableState<SyncWrongAnswer?>,
    private val showAnswer: MutableState<Boolean>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        if (todayPlans.value.isEmpty() && !isFinished.value) {
            // Plans are still loading
            Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        } else if (todayPlans.value.isEmpty() && isFinished.value) {
            // This test must come before the plain finished check, or an empty session would show
            // a summary.
            NoReviewPlansContent(padding)
        } else if (isFinished.value) {
            // Reset goes through ResetSessionAction, which zeroes the index, clears finished and
            // reloads the plans.
            ReviewSummaryContent(
                padding = padding,
                stats = stats.value,
                onBack = onBack,
                onReset = ResetSessionAction(viewModel),
            )
        } else {
            val i = currentIndex.value
            val size = todayPlans.value.size
            // getOrNull yields null instead of throwing when the index runs past the list, for
            // example index 3 with 3 plans.
            val plan = todayPlans.value.getOrNull(currentIndex.value)
            val value1 = currentWrongAnswer.value
            val booleanValue = showAnswer.value
            // The actions are rebuilt on each run; onNext marks the session finished once the next
            // index would reach the list size.
            ReviewQuestionContent(
                padding = padding,
                currentIndex = i,
                total = size,
                plan = plan,
                wrongAnswer = value1,
                showAnswer = booleanValue,
                onShowAnswer = ShowAnswerAction(showAnswer),
                onAnswer = SelectPlanAnswerAction(viewModel, todayPlans, currentIndex),
                onNext = AdvanceReviewAction(viewModel),
            )
        }
    }
}
