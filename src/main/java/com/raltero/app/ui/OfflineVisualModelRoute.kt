package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

/**
 * Offline visual model destination. Back is forwarded to navController.l() on the shared
 * controller.
 */
private class OfflineVisualModelRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        OfflineVisualModelScreen(
            onBack = { navController.l() }
        )
    }
}
