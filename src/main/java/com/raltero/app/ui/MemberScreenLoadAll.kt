package com.raltero.app.ui

import com.raltero.app.billing.SubscriptionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The two loads start concurrently; neither waits for the other.
 */
private fun CoroutineScope.memberScreenLoadAll() {
    launch { memberScreenLoadFirst() }
    launch { SubscriptionManager.loadPromotions() }
}
