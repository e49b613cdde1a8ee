/*
 * Click handler that makes this task the selected one and raises the flag that shows the review
 * dialog.
 */
package com.raltero.app.ui

import com.raltero.app.data.DispatchTask

internal class ReviewTaskAction(
    private val task: DispatchTask,
    private val selectedTask: androidx.compose.runtime.MutableState<DispatchTask?>,
    private val showReviewDialog: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectedTask.value = task
        showReviewDialog.value = true
    }
}
