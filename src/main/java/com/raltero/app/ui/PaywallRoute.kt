package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class PaywallRoute(private val navController: NavController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // The route's optional arguments: the gated feature, the credits wanted and the plan chosen
        // in the member centre.
        val args = p2.arguments
        PaywallScreen(
            args?.getString("featureId")?.takeIf { it.isNotBlank() }, navController,
            args?.getString("credits")?.toIntOrNull() ?: 0, args?.getString("plan")?.takeIf { it.isNotBlank() }
        )
    }
}
