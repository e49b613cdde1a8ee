/*
 * Route body for scan history; it ignores the animation scope and back stack entry and shows
 * DocumentScanHistoryScreen with a callback that pops.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class DocumentScanHistoryRoute(private val navController: NavController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        DocumentScanHistoryScreen(DocumentScanHistoryBack(navController))
    }
}
