package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * A composable lambda that shows PaywallScreen again for the stored featureId and navController.
 */
private class PaywallScreenRetry(
    private val navController: NavController,
    private val featureId: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PaywallScreen(featureId, navController)
    }
}
