/*
 * Shows the photo diagnosis result destination, where back pops the held controller's stack
 * through a callback object. No route arguments are read from the entry.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/** Destination content showing [PhotoDiagnosisResult]. */
class AppNavigationRoute127(private val navController: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
            PhotoDiagnosisResult(
                onBack = AppNavigationRoute127Back(navController)
            )
    }
}
