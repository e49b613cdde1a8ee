package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function4

internal class PracticeVisitRoute(private val navController: NavHostController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(contentScope: AnimatedContentScope, it: NavBackStackEntry, composer: Composer, changed: Int) {
        // Puts LearningScreen behind featureGate keyed "practice_visit". The gate's upgrade goes
        // to paywall, apart from LearningScreen's own member route.
        featureGate(
            featureKey = "practice_visit",
            onUpgrade = PaywallNavigation(navController),
            content = LearningContent(navController))
    }
}
