package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

/**
 * Admin member upgrade destination. Both view-model arguments are the constant 0 here. Back goes
 * to navController.l().
 */
private class AdminMemberUpgradeRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        AdminMemberUpgradeScreen(
            authVm = 0,
            planVm = 0,
            onBack = { navController.l() }
        )
    }
}
