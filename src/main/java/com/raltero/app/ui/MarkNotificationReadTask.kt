/*
 * Marks a single notification read, passing only its notificationId to SubscriptionManager.
 */
package com.raltero.app.ui

import com.raltero.app.billing.NotificationItem
import com.raltero.app.billing.SubscriptionManager

suspend fun markNotificationReadTask(notif: NotificationItem) {
    SubscriptionManager.markNotificationRead(notif.notificationId)
}
