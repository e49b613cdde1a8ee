/*
 * Shows the session users list in an AlertDialog. Outside dismissal and the confirm button both
 * invoke onDismiss, so the caller's handler alone decides whether the dialog closes.
 */
package com.raltero.app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun SessionUsersDialogContent(users: List<SessionUserInfo>, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { Button(onClick = onDismiss) { Text("确定", color = Color.White) } },
        title = SessionRecordsScreenLambda36,
        text = { SessionUsersList(users) }
    )
}
