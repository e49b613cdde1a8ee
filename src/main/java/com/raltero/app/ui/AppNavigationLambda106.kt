/*
 * Shows the organization usage statistics screen for its navigation destination. The only action
 * is back, which pops this entry off the navigation stack.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class AppNavigationLambda106(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
                // The screen gets no route arguments, so back is the only thing this wrapper
                // provides.
                OrgUsageStatsScreen(
                    onBack = { navController.popBackStack() }
                )
            }
}
