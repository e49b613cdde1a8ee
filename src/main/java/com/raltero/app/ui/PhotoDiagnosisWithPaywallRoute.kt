/*
 * Same screen as the plain photo diagnosis route, but with a second callback, so the screen can
 * open the paywall as well as pop back.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class PhotoDiagnosisWithPaywallRoute(private val navController: NavController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Both callbacks share this route's NavController; the paywall one pushes "paywall" above
        // this entry.
        PhotoDiagnosisScreen(PhotoDiagnosisWithPaywallBack(navController), PhotoDiagnosisPaywallNavigation(navController))
    }
}
