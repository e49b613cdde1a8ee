package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

/**
 * Destination content for best practice. Its back callback is forwarded to navController.popBackStack() on
 * the shared controller.
 */
internal class BestPracticeRoute(
    private val navController: NavController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        com.raltero.app.ui.BestPracticeScreen(
            onBackClick = { navController.popBackStack() }
        )
    }
}
