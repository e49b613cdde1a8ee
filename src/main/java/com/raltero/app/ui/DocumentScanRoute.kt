package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class DocumentScanRoute(private val navController: NavController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Passes the "doc_scan" key, a back navigator and the scan content to featureGate.
        featureGate("doc_scan", DocumentScanBackNavigation(navController), DocumentScanContent(navController))
    }
}
