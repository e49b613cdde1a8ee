/*
 * Holds a feature id, a paywall-navigation callback and gated content, and on invocation composes
 * FeatureGate with all three, each passed by name.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

class FeatureGateLambda3(
    private val onNavigateToPaywall: () -> Unit,
    private val featureId: String,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FeatureGate(featureId = featureId, onNavigateToPaywall = onNavigateToPaywall, content = content)
    }
}
