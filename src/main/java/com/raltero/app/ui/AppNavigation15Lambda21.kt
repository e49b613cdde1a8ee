package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Photo question destination. It reads currentSubject on every composition and wraps
 * the screen in the photo_question feature gate.
 */
internal class AppNavigation15Lambda21(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Nothing is shown until a subject has been selected
        val subject = currentSubject ?: return
        // The content block is handed to featureGate under "photo_question". The gate's upgrade
        // click opens the paywall.
        featureGate(
            featureKey = "photo_question",
            onUpgrade = AppNavigation15Lambda21Lambda1(navController),
        ) {
            AppNavigation15Lambda21Lambda2(subject, navController)()
        }
    }
}
