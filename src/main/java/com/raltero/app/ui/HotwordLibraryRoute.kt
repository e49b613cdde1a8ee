/*
 * Composable route body that shows HotwordLibraryScreen with a pop-back callback; unlike the other
 * route classes here, it implements the composable function type directly instead of declaring an
 * invoke operator.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class HotwordLibraryRoute(private val navController: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, it: NavBackStackEntry) {
        HotwordLibraryScreen(HotwordLibraryPopAction(navController))
    }
}
