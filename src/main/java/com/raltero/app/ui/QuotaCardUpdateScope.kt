/*
 * Passes the held subscription, which may be null, straight to QuotaCard.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.billing.MySubscription

class QuotaCardUpdateScope(
    private val sub: MySubscription?,
) {
    @Composable
    fun Content() {
        QuotaCard(sub = sub)
        }
}
