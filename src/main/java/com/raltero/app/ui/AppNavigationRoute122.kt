/*
 * Renders the agent center destination. It passes a back callback that pops the stack, and it also
 * passes the controller itself, which the screen can use for further navigation.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltero.app.ui.screen.AgentCenterScreen

/** Destination content showing [AgentCenterScreen]. */
class AppNavigationRoute122(private val navController: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
            // The back callback and the screen's navController are the same controller instance.
            AgentCenterScreen(
                onBack = AppNavigationRoute122Back(navController),
                navController = navController
            )
    }
}
