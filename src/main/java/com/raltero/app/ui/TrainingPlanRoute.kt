package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

/**
 * Training plan destination. Subscription navigates by the literal "training-plan", so renaming
 * that route must change this string.
 */
private class TrainingPlanRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        trainingPlanScreen(
            onBack = { navController.l() },
            onOpenSubscription = { navController.navigate("training-plan") }
        )
    }
}
