/*
 * Fetches only the unread notification count for an organization and stores it, without touching
 * the notification list; failures are only logged.
 */
package com.raltero.app.viewmodel

import android.util.Log

internal suspend fun TaskViewModel.refreshUnreadCountRequest(orgId: String) {
    try {
        val result = backendClient.getUnreadNotificationCount(orgId)
        result.fold(
            onSuccess = { json ->
                mutableUnreadCount.value = (json["count"] as? Number)?.toInt() ?: 0
                Log.i(TAG, "Unread notification count: ${mutableUnreadCount.value}")
            },
            onFailure = { e ->
                Log.e(TAG, "refreshUnreadCount error: ${e.message}", e)
            }
        )
    } catch (e: Exception) {
        Log.e(TAG, "refreshUnreadCount exception: ${e.message}", e)
    }
}
