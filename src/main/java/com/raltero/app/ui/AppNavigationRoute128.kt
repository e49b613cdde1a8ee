/*
 * Shows the SimpleBackScreen destination, whose only action is back, wired to a callback that pops
 * the held controller's back stack.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/** Destination content showing [SimpleBackScreen]. */
class AppNavigationRoute128(private val navController: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
            SimpleBackScreen(
                onBack = AppNavigationRoute128Back(navController)
            )
    }
}
