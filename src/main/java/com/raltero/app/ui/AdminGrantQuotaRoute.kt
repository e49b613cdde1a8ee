/*
 * Wraps the grant-quota admin screen as navigation destination content, handing it the host
 * controller when a back-stack entry is shown.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

/**
 * Admin grant quota destination.
 */
private class AdminGrantQuotaRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        AdminGrantQuotaScreen(navController)
    }
}
