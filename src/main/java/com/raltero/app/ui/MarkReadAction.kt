/*
 * A zero-argument action that passes its captured notification's id to the mark-read callback when
 * invoked.
 */
package com.raltero.app.ui

import com.raltero.app.data.TaskNotification

class MarkReadAction(val onMarkRead: (String) -> Unit, val notification: TaskNotification) : () -> Unit {
    override fun invoke() {
        onMarkRead(notification.id)
    }
}
