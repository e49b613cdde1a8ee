/*
 * Shows the photo help screen, with back popping the stack and a paywall action built from the
 * same controller.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class PhotoHelpRoute(
    private val navController: NavController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // A new PaywallNavigation is constructed on every recomposition of this destination.
        PhotoHelpScreen(onBack = navController::navigateUp, onNavigateToPaywall = PaywallNavigation(navController))
    }
}
