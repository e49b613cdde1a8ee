/*
 * Suspending wrapper that asks SubscriptionManager to mark every notification read.
 */
package com.raltero.app.ui

import com.raltero.app.billing.SubscriptionManager

suspend fun markAllNotificationsReadTask() {
    SubscriptionManager.markAllNotificationsRead()
}
