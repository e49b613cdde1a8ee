/*
 * Hosts the favorite scripts screen through favoriteScriptScreen as a destination whose only
 * callback, back, pops the top entry off the host controller's back stack.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

// 收藏话术
class AppNavigation15Content96(
    private val navController: NavHostController ) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
            favoriteScriptScreen(onBack = { navController.popBackStack() })
    }
}
