/*
 * Shows the confirmation dialog for creating a training task from the team's shortfalls.
 * Cancelling or dismissing only clears showCreateTaskConfirm. Confirming runs the handler built by
 * createTaskAction, which reads the same title and uiState that TaskSummaryContent shows in the
 * body.
 */
package com.raltero.app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import com.raltero.app.viewmodel.TaskViewModel

@Composable
internal fun ConfirmDialogContent(
    taskViewModel: TaskViewModel,
    showCreateTaskConfirm: MutableState<Boolean>,
    uiState: MutableState<TeamShortfallUiState>,
    proposedTaskTitle: MutableState<String>
) {
    // A back press or outside tap clears the same flag that the cancel button clears, so both ways
    // out leave the dialog in the same state.
    AlertDialog(
        onDismissRequest = { showCreateTaskConfirm.value = false },
        title = { Text("一键创建训练任务", fontWeight = FontWeight.Bold) },
        text = {
            TaskSummaryContent(proposedTaskTitle = proposedTaskTitle, uiState = uiState)
        },
        confirmButton = {
            Button(
                onClick = createTaskAction(taskViewModel, showCreateTaskConfirm, uiState, proposedTaskTitle),
                colors = ButtonDefaults.buttonColors(contentColor = ThemeColors.pouchTint())
            ) { Text("确认创建") }
        },
        dismissButton = {
            ConfirmDialogDismiss(showCreateTaskConfirm)
        }
    )
}
