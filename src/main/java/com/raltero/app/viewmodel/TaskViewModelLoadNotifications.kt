/*
 * Fetches an organization's notifications, replaces the stored list and recomputes the unread
 * count from it; failures are only logged.
 */
package com.raltero.app.viewmodel

import android.util.Log

internal suspend fun TaskViewModel.loadNotificationsRequest(orgId: String) {
    try {
        val result = backendClient.getTaskNotifications(orgId)
        // The unread count is derived locally: five notifications with two marked read give three.
        // A missing notifications field empties the list and sets the count to zero.
        result.fold(
            onSuccess = { json ->
                @Suppress("UNCHECKED_CAST")
                val notifsList = (json["notifications"] as? List<Map<String, Any>>) ?: emptyList()
                val notifs = notifsList.map { parseNotification(it) }
                mutableNotifications.value = notifs
                mutableUnreadCount.value = notifs.count { !it.read }
                Log.i(TAG, "Loaded ${notifs.size} notifications, ${mutableUnreadCount.value} unread")
            },
            onFailure = { e ->
                Log.e(TAG, "loadNotifications error: ${e.message}", e)
            }
        )
    } catch (e: Exception) {
        Log.e(TAG, "loadNotifications exception: ${e.message}", e)
    }
}
