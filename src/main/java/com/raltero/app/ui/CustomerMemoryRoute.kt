/*
 * Shows the customer memory screen as navigation destination content; its back callback pops the
 * shared controller's back stack.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

internal class CustomerMemoryRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        com.raltero.app.ui.customerMemoryScreen(
            onBack = { navController.popBackStack() }
        )
    }
}
