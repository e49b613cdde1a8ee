/*
 * Paywall callback that VisualGuideContent passes to VisualAssistantScreen; pushes "paywall".
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class VisualGuideContentPaywallNavigation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("paywall")
    }
}
