package com.raltero.app.viewmodel

import android.util.Log

/**
 * Passes "all" as the notification id. The list is reloaded whatever the mark call returned.
 */
internal suspend fun TaskViewModel.markAllNotificationsRead(orgId: String) {
    try {
        backendClient.markNotificationRead("all")
        loadNotifications(orgId)
    } catch (e: Exception) {
        Log.e(TAG, "markAllNotificationsRead error: ${e.message}", e)
    }
}
