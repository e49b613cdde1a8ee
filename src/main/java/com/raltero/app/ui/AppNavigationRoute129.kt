/*
 * Shows the photo diagnosis history destination, with back popping the held controller's back
 * stack through a callback object. The scope and entry parameters are ignored.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/** Destination content showing [PhotoDiagnosisHistory]. */
class AppNavigationRoute129(private val navController: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
            PhotoDiagnosisHistory(
                onBack = AppNavigationRoute129Back(navController)
            )
    }
}
