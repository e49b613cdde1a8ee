package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Homework diagnosis destination. It reads currentSubject on every composition and
 * wraps the capture screen in the homework_diagnosis gate.
 */
internal class AppNavigation15Lambda23(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Nothing is shown until a subject has been selected
        val subject = currentSubject ?: return
        // The content block is handed to featureGate under "homework_diagnosis". The gate's
        // upgrade click opens the paywall.
        featureGate(
            featureKey = "homework_diagnosis",
            onUpgrade = AppNavigation15Lambda23Lambda1(navController),
        ) {
            AppNavigation15Lambda23Lambda2(subject, navController)()
        }
    }
}
