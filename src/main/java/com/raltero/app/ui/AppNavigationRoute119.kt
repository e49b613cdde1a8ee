/*
 * Renders the AI settings destination, with the screen's back action popping the held controller's
 * back stack.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/** Destination content showing [AiSettingsScreen]. */
class AppNavigationRoute119(private val navController: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
            // The animation scope and back stack entry go unused, so this destination reads no
            // route arguments.
            AiSettingsScreen(
                onBack = { navController.popBackStack() }
            )
    }
}
