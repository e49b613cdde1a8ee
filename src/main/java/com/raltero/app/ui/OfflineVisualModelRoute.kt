package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

/**
 * Offline visual model destination. Back is forwarded to navController.popBackStack() on the shared
 * controller.
 */
internal class OfflineVisualModelRoute(
    private val navController: NavController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        OfflineVisualModelScreen(
            onBackClick = { navController.popBackStack() }
        )
    }
}
