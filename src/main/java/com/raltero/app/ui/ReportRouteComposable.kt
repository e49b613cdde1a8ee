/*
 * Draws ReportScreen only when the entry carries a sessionId and draws nothing otherwise. Going
 * back navigates to "home".
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class ReportRouteComposable(
    private val navController: NavController
) {
@Composable
operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
    entry.arguments?.getString("sessionId")?.let { sid ->
        ReportScreen(sessionId = sid, onBack = {
            navController.navigate("home") {
                // The inclusive popUpTo removes the existing home entry and everything above it,
                // so the stack ends with a single home.
                popUpTo("home") { inclusive = true }
            }
        })
    }
}
}
