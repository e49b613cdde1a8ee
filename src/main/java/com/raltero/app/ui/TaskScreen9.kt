/*
 * Submits the review text for the selected task, then closes the review dialog.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.DispatchTask
import com.raltero.app.viewmodel.TaskViewModel

class TaskScreen9(
    private val viewModel: TaskViewModel,
    private val selectedTask: MutableState<DispatchTask?>,
    private val showReviewDialog: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(review: String) {
        // A task must be selected first; a null selection throws here and leaves the dialog open.
        viewModel.reviewTask(selectedTask.value!!.id, review)
        showReviewDialog.value = false
    }

}
