/*
 * Renders DailyListenScreen as a destination's content; its back callback pops the NavController
 * back stack, returning to the entry below this one.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class DailyListenRoute(private val navController: NavController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        DailyListenScreen(onBack = { navController.popBackStack() })
    }
}
