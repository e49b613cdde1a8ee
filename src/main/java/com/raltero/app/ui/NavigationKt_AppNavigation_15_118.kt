/*
 * Pulls "lessonId" and "mode" from the entry's arguments and shows the word challenge screen,
 * drawing nothing when lessonId is missing or null. Both back and finish call navigateUp, so
 * finishing returns to whichever destination opened the challenge.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Word challenge for a lesson; the mode defaults to "zh2en".
 */
internal class NavigationKt_AppNavigation_15_118(private val navController: NavController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry, composer: Composer, i: Int) {
        val lessonId = it.arguments?.getString("lessonId") ?: return
        val mode = it.arguments?.getString("mode") ?: "zh2en"
        wordChallengeScreen(
            lessonId = lessonId,
            mode = mode,
            onBack = { navController.navigateUp() },
            onFinish = { navController.navigateUp() }
        )
    }
}
