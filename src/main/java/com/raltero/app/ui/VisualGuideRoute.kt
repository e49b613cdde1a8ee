/*
 * Passes featureGate the "visual_guide" key, a paywall callback and a lambda that shows the visual
 * guide content.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class VisualGuideRoute(private val navController: NavController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The content object is created inside the lambda, so it is built only when featureGate
        // calls that lambda.
        featureGate("visual_guide", VisualGuidePaywallNavigation(navController)) { VisualGuideContent(navController)() }
    }
}
