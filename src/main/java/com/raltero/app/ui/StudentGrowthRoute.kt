/*
 * Shows StudentGrowthScreen with back wired to popBackStack, either through a route class used as
 * destination content or through a composable overload that takes the NavController.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class StudentGrowthRoute(private val navController: NavController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        StudentGrowthScreen(onBack = { navController.popBackStack() })
    }
}

/** student-growth route: back pops this screen. */
@Composable
fun StudentGrowthScreen(navController: NavController) {
    // The named onBack argument selects the lambda overload, so this call does not recurse into
    // itself.
    StudentGrowthScreen(onBack = { navController.popBackStack() })
}
