package com.raltero.app.ui

import com.raltero.app.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that logs "bill_view" once each time it is launched.
 */
internal class LogBillViewEffect : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsTracker.logEvent("bill_view")
    }
}
