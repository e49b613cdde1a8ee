package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

/**
 * Admin grant quota destination. authVm and planVm are always 0 here. Back goes to
 * navController.l().
 */
private class AdminGrantQuotaRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        AdminGrantQuotaScreen(
            authVm = 0,
            planVm = 0,
            onBack = { navController.l() }
        )
    }
}
