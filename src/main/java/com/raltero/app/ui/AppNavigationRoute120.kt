/*
 * Renders the knowledge destination and gives it three callbacks built on one controller. One pops
 * the back stack, and the other two push the personal-knowledge and knowledge-scan routes.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/** Destination content showing [KnowledgeScreen]. */
class AppNavigationRoute120(private val navController: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
            // Each recomposition builds fresh callback instances without remember; none of them
            // keeps any state besides the controller.
            KnowledgeScreen(
                onBack = AppNavigationRoute120Back(navController),
                onNavigateToPersonalKnowledge = AppNavigationRoute123PersonalKnowledge(navController),
                onNavigateToKnowledgeScan = AppNavigationRoute120Scan(navController)
            )
    }
}
