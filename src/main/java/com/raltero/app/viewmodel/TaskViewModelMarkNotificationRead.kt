/*
 * Marks one notification read, then reloads the organization's notifications so the stored list
 * and unread count reflect the change.
 */
package com.raltero.app.viewmodel

import android.util.Log

internal suspend fun TaskViewModel.markNotificationReadRequest(notificationId: String, orgId: String) {
    try {
        backendClient.markNotificationRead(notificationId)
        loadNotificationsRequest(orgId)
    } catch (e: Exception) {
        Log.e(TAG, "markNotificationRead error: ${e.message}", e)
    }
}
