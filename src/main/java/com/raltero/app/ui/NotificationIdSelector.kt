/*
 * A stateless function object mapping a notification to its id, usable wherever a
 * (TaskNotification) -> String is accepted.
 */
package com.raltero.app.ui

import com.raltero.app.data.TaskNotification

object NotificationIdSelector : (TaskNotification) -> String {
    override fun invoke(notification: TaskNotification): String {
        return notification.id
    }
}
