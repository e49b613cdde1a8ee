/*
 * Hosts the feedback screen as a destination whose only callback, back, pops the top entry off the
 * shared controller's back stack; scope and entry go unused.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

// 意见反馈
class AppNavigation15Content95(
    private val navController: NavController ) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
            FeedbackScreen(onBack = { navController.popBackStack() })
    }
}
