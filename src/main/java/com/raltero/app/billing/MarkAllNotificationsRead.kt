package com.raltero.app.billing

/**
 * 标记所有通知已读
 */
suspend fun SubscriptionManager.markAllNotificationsRead(): Result<Boolean> {
    syncUserId()
    return getApiClient().post("/api/billing/notifications/mark-all-read", emptyMap(), true).mapCatching { data ->
        data["ok"] as? Boolean ?: false
    }
}
