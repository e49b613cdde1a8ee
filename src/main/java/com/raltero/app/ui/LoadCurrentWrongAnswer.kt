/*
 * Loads the wrong answer for today's plan at the current index and hides the answer. When the
 * index passes the list, it clears the current answer instead.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.data.SyncReviewPlan
import com.raltero.app.data.SyncWrongAnswer
import com.raltero.app.viewmodel.SyncDetailViewModel

internal suspend fun loadCurrentWrongAnswer(
    vm: SyncDetailViewModel,
    currentIndex: State<Int>,
    todayPlans: State<List<SyncReviewPlan>>,
    currentWrongAnswer: MutableState<SyncWrongAnswer?>,
    showAnswer: MutableState<Boolean>
) {
    // An index equal to the size, such as 5 of 5, means the round is done.
    if (currentIndex.value >= todayPlans.value.size) {
        currentWrongAnswer.value = null
    } else {
        val plan = todayPlans.value.get(currentIndex.value)
        currentWrongAnswer.value = vm.database.syncWrongAnswerDao().getById(plan.wrongAnswerId)
        showAnswer.value = false
    }
}
