/*
 * Wraps the member-upgrade admin screen as navigation destination content, handing it the host
 * controller when a back-stack entry is shown.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

/**
 * Admin member upgrade destination.
 */
private class AdminMemberUpgradeRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        AdminMemberUpgradeScreen(navController)
    }
}
