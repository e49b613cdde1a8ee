/*
 * Top-bar actions that count unread notifications from the State and offer a button that launches
 * mark-all-read in the scope.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.billing.NotificationItem
import kotlinx.coroutines.CoroutineScope

@Composable
fun PromotionTopBarActions(
    notifications: State<List<NotificationItem>>,
    scope: CoroutineScope
) {
    // Reading notifications.value here means list updates recompose this function; for example,
    // [read, unread, unread] gives 2.
    val unreadCount = notifications.value.count { !it.isRead }
    // "Mark all read" is only offered while there are unread notifications
    if (unreadCount > 0) {
        TextButton(
            onClick = MarkAllReadAction(scope),
            content = PromotionCenterComposable3
        )
    }
}
