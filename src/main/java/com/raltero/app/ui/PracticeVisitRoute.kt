/*
 * Route body that puts the learning content behind the practice_visit feature key and passes a
 * paywall navigation as the upgrade action.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class PracticeVisitRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, it: NavBackStackEntry) {
        // LearningContent is built and invoked inside the content lambda, so it composes only if
        // featureGate calls that lambda.
        featureGate(
            featureKey = "practice_visit",
            onUpgrade = PaywallNavigation(navController),
            content = { LearningContent(navController)() })
    }
}
