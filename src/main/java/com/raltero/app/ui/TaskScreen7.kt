/*
 * Submit callback for the create dialog: it passes the eleven form values to the view model's task
 * creation, then closes the dialog through the shared state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.TaskViewModel

class TaskScreen7(
    private val viewModel: TaskViewModel,
    private val showCreateDialog: MutableState<Boolean>,
) : (String, String, String, String, String, String, String, String, String, List<String>, List<String>) -> Unit {
    override fun invoke(
        title: String,
        desc: String,
        aiRole: String,
        purpose: String,
        goal: String,
        sceneId: String,
        sceneName: String,
        mode: String,
        methodology: String,
        assigneeIds: List<String>,
        assigneeNames: List<String>
    ) {
        // The arguments are passed by position, so their order must match the parameters of
        // createTask.
        viewModel.createTask(
            title, desc, aiRole, purpose, goal, sceneId,
            sceneName, mode, methodology, assigneeIds, assigneeNames,
        )
        showCreateDialog.value = false
    }
    }
