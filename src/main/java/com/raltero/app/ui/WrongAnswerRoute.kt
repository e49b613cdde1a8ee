/*
 * Shows the wrong-answer screen; back pops the stack, and opening the plan pushes the
 * sync-review-plan route.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class WrongAnswerRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        wrongAnswerScreen(
            onBack = navController::navigateUp,
            onOpenPlan = {
                navController.navigate("sync-review-plan")
            },
        )
    }
}
