/*
 * Hosts the photo diagnosis screen as a destination that ignores its animation scope and back
 * stack entry.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class AppNavigation15Content92(
    private val navController: NavHostController ) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
            // Back pops the top entry; if the stack cannot be popped, the ignored result is simply
            // false.
            PhotoDiagnosisScreen(onBack = { navController.popBackStack() })
    }
}
