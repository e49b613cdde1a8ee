/*
 * Launches two sibling coroutines in the receiver scope, so neither load waits for the other to
 * finish.
 */
package com.raltero.app.ui

import com.raltero.app.billing.SubscriptionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.memberScreenLoadAll() {
    launch { MemberScreen8Suspend1()() }
    launch { SubscriptionManager.loadPromotions() }
}
