/*
 * Draws one row of a lazy task list. It looks up the task at the given index and renders it as a
 * card. The card's click, accept, review, practice and acceptance-detail handlers each wrap that
 * task together with the shared screen state passed in at construction.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.raltero.app.data.DispatchTask
import com.raltero.app.viewmodel.TaskViewModel

internal class TaskItemContent(
    private val items: List<DispatchTask>,
    private val selectedTask: androidx.compose.runtime.MutableState<DispatchTask?>,
    private val viewModel: TaskViewModel,
    private val onStartPracticeWithTask: (DispatchTask) -> Unit,
    private val showReviewDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val showAcceptanceDetail: androidx.compose.runtime.MutableState<DispatchTask?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be below items.size, or this lookup throws.
        val task = items[index]
        // New handler objects are built on every recomposition of this row.
        DisplayFormatter.DispatchTaskCard(
            task = task,
            onClick = TaskSelectAction(task, selectedTask),
            onAccept = AcceptTaskAction(viewModel, task, onStartPracticeWithTask),
            onReview = ReviewTaskAction(task, selectedTask, showReviewDialog),
            onStartPractice = StartPracticeAction(onStartPracticeWithTask, task),
            onAcceptanceDetail = ShowAcceptanceDetailAction(task, showAcceptanceDetail)
        )
    }

}
