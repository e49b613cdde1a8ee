/*
 * Renders the photo diagnosis destination and gives the screen a back callback object that pops
 * the held controller's back stack.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/** Destination content showing [PhotoDiagnosisScreen]. */
class AppNavigationRoute121(private val navController: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
            // Scope and entry are ignored, so nothing is read from the route's arguments.
            PhotoDiagnosisScreen(
                onBack = AppNavigationRoute121Back(navController)
            )
    }
}
