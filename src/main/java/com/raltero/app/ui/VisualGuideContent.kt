package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class VisualGuideContent(private val navController: NavController) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Paywall callback is passed by name as onNavigateToPaywall; back stays positional.
        VisualAssistantScreen(VisualGuideBack(navController), onNavigateToPaywall = VisualGuideContentPaywallNavigation(navController))
    }
}
