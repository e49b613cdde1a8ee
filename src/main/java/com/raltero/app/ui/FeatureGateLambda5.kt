/*
 * Same shape as FeatureGateLambda3: it captures a feature id, a paywall callback and content, then
 * composes FeatureGate with them when invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

class FeatureGateLambda5(
    private val onNavigateToPaywall: () -> Unit,
    private val featureId: String,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FeatureGate(featureId = featureId, onNavigateToPaywall = onNavigateToPaywall, content = content)
    }
}
