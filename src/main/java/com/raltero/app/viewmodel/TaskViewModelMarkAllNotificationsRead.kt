/*
 * Marks all notifications read by sending the id "all", then reloads notifications so the list and
 * unread count refresh.
 */
package com.raltero.app.viewmodel

import android.util.Log

internal suspend fun TaskViewModel.markAllNotificationsReadRequest(orgId: String) {
    try {
        backendClient.markNotificationRead("all")
        loadNotificationsRequest(orgId)
    } catch (e: Exception) {
        Log.e(TAG, "markAllNotificationsRead error: ${e.message}", e)
    }
}
