/*
 * Hosts the help guide screen as a destination whose only callback, back, pops the top entry off
 * the shared controller's back stack; scope and entry go unused.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

// 帮助指南
class AppNavigation15Content94(
    private val navController: NavController ) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
            HelpGuideScreen(onBack = { navController.popBackStack() })
    }
}
