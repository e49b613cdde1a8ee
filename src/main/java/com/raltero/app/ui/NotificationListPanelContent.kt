/*
 * Draws the notification panel's header row: a tinted bell icon, a title, and a text button that
 * calls onMarkAllRead. The notification list is used here only to decide whether that button
 * appears. The button's label comes from TaskScreenLambda15, which is invoked with the button's
 * row scope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.data.TaskNotification

class NotificationListPanelContent(val notifications: List<TaskNotification>, val onMarkAllRead: () -> Unit) {
    @Composable
    operator fun invoke() {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative, so screen readers skip it
            // and rely on the title text beside it.
            Icon(Icons.Filled.Notifications, contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(8.dp))
            Text("接单通知", fontWeight = FontWeight.SemiBold)
            // The weighted spacer takes all leftover width, pushing the optional button to the
            // row's far end. Modifier.weight resolves only inside the RowScope that Row provides.
            Spacer(Modifier.weight(1.0f))
            // Only offer "mark all read" while at least one notification is unread
            if (notifications.any { !it.read }) {
                TextButton(
                    onClick = onMarkAllRead,
                    content = { TaskScreenLambda15(this) }
                )
            }
        }
    }
}
