package com.raltero.app.billing

private suspend fun updateLoginTimeBody(loginMethod: String): Result<Boolean> {
    SubscriptionManager.syncUserId()
    val body = mapOf("loginMethod" to loginMethod)
    // A missing or non-Boolean "ok" gives success with false, not a failure.
    return SubscriptionManager.apiClient.post("/api/billing/auth/update-login", body, auth = true).mapCatching { resp ->
        resp["ok"] as? Boolean ?: false
    }
}
