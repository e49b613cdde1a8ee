/*
 * Hosts the customer service screen as a destination whose only callback, back, pops the top entry
 * off the shared controller's back stack; scope and entry go unused.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

// 在线客服
class AppNavigation15Content93(
    private val navController: NavController ) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
            customerServiceScreen(onBack = { navController.popBackStack() })
    }
}
