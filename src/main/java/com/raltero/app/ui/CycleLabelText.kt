/*
 * Renders a subscription billing cycle as plain text from its label.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.billing.SubscriptionManager

@Composable
fun CycleLabelText(cycle: SubscriptionManager.BillingCycle) {
    Text(cycle.label)
}
