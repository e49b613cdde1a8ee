/*
 * Suspending wrapper that runs SubscriptionManager.refresh(); call it from a coroutine.
 */
package com.raltero.app.ui

import com.raltero.app.billing.SubscriptionManager

internal class MemberScreen8Suspend1 {
 suspend operator fun invoke() {
 SubscriptionManager.refresh()
 }
}
