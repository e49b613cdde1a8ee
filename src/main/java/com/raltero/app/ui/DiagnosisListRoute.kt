/*
 * Hosts PhotoDiagnosisListScreen as a destination, mapping its back callback to popBackStack and
 * each item callback to a route string pushed onto the NavController.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class DiagnosisListRoute(private val navController: NavController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        PhotoDiagnosisListScreen(
            onBack = { navController.popBackStack() },
            onSession = { id -> navController.navigate("session/$id") },
            onReport = { id -> navController.navigate("report/$id") },
            onDocument = { id -> navController.navigate("document-analysis/$id") }
        )
    }
}
