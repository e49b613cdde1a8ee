package com.raltero.app.ui

import androidx.navigation.NavHostController

/**
 * Upgrade target for featureGate; pushes paywall without any navigation options.
 */
internal class PaywallNavigation(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("paywall")
    }
}
