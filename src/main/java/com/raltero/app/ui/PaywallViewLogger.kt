/*
 * Each invocation sends one paywall_view event to AnalyticsTracker.logEvent.
 */
package com.raltero.app.ui

import com.raltero.app.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

class PaywallViewLogger {
    suspend operator fun invoke(scope: CoroutineScope) {
        AnalyticsTracker.logEvent("paywall_view")
    }
}
