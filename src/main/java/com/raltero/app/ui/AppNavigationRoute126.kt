/*
 * Renders the session records destination with a back callback object that pops the held
 * controller's back stack. The animation scope and back stack entry are unused.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/** Destination content showing [SessionRecordsScreen]. */
class AppNavigationRoute126(private val navController: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
            SessionRecordsScreen(
                onBack = AppNavigationRoute126Back(navController)
            )
    }
}
