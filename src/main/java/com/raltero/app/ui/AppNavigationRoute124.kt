/*
 * Renders the course center destination by handing the screen the controller directly. No back
 * callback is built here, so any navigation from the screen goes through that controller.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/** Destination content showing [CourseCenterScreen]. */
class AppNavigationRoute124(private val navController: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
            CourseCenterScreen(
                navController = navController
            )
    }
}
