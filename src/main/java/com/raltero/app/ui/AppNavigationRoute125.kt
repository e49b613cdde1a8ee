/*
 * Renders the RemoteKbmScreen destination from the remote UI package. It passes the controller
 * directly instead of callback objects, so the screen receives no ready-made back callback and
 * must use the controller.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltero.app.remote.ui.RemoteKbmScreen

/** Destination content showing [RemoteKbmScreen]. */
class AppNavigationRoute125(private val navController: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
            RemoteKbmScreen(
                navController = navController
            )
    }
}
