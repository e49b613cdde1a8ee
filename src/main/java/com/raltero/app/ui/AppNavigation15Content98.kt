/*
 * Hosts the photo diagnosis result as a destination; back pops it off the stack.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class AppNavigation15Content98(
    private val navController: NavHostController ) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
            // The learning route is pushed over this result rather than replacing it, so back from
            // learning shows the result again.
            PhotoDiagnosisResult(onBack = { navController.popBackStack() }, onNavigateToLearning = { navController.navigate("learning") })
    }
}
