package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class PhotoCoachGateRoute(private val navController: NavController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // Both the gate and the screen send the user to the same "paywall" route, so renaming that
        // route means changing both callbacks.
        featureGate(
            featureKey = "photo_coach",
            onUpgrade = { navController.navigate("paywall") }
        ) {
            PhotoCoachScreen(
                onBack = { navController.popBackStack() },
                onNavigateToPaywall = { navController.navigate("paywall") }
            )
        }
    }
}
