package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class DocumentScanRoute(private val navController: NavController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Passes the "doc_scan" key, the paywall navigator and the scan content to featureGate; the
        // content is called inside a composable lambda (a class over a composable function type
        // is no Compose lambda at run time).
        featureGate("doc_scan", PaywallNavigation(navController)) { DocumentScanContent(navController)() }
    }
}
