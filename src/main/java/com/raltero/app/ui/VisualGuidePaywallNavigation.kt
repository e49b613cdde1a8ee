/*
 * Paywall callback handed to featureGate by VisualGuideRoute; pushes "paywall".
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class VisualGuidePaywallNavigation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("paywall")
    }
}
