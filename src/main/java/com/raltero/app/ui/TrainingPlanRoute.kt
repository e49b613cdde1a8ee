package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

/**
 * Training plan destination. The screen's second callback is its "开始训练" button, which opens the
 * practice visit (learning).
 */
internal class TrainingPlanRoute(
    private val navController: NavController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        trainingPlanScreen(
            onBack = { navController.popBackStack() },
            onOpenSubscription = { navController.navigate("learning") }
        )
    }
}
