package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.y_2

/**
 * Re-enters PaywallScreen with the same arguments, restarting the screen.
 */
private class PaywallScreenRetry(
    private val navController: y_2,
    private val featureId: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PaywallScreen(navController, featureId)
    }
}
