package com.raltero.app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.raltero.app.data.DispatchTask

/**
 * 验收详情对话框（AcceptanceDetailDialogRestart 调用），written from its call: the task screen's
 * title and body (TaskScreenLambda13, AcceptanceDetailDialogContent) with its 关闭 button.
 */
@Composable
internal fun AcceptanceDetailDialog(task: DispatchTask, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { TaskScreenLambda13() },
        text = { AcceptanceDetailDialogContent(task)() },
        confirmButton = { TextButton(onClick = onDismiss, content = { TaskScreenLambda14(this) }) }
    )
}
