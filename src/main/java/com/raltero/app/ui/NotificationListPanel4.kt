/*
 * Re-runs NotificationListPanel with the arguments captured at construction and ignores p2. It
 * passes the stored changed value with its lowest bit forced on through o_2.r, so changed = 0b0100
 * is sent as r(0b0101).
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import com.raltero.app.data.TaskNotification
import kotlin.jvm.functions.Function0

internal class NotificationListPanel4(private val notifications: List<TaskNotification>, private val onDismiss: Function0<Unit>, private val onMarkAllRead: Function0<Unit>, private val onMarkRead : Function1<String, Unit>, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        NotificationListPanel(notifications, onDismiss, onMarkAllRead, onMarkRead, p1, androidx.compose.runtime.o_2.r(changed or 1))
    }
}
