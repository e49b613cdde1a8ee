/*
 * Reads "lessonId" from the back stack entry and shows the word detail screen, returning early
 * with no content when it is absent or null. Back calls navigateUp, and the challenge action opens
 * "word-challenge/{lessonId}/zh2en" with the captured id. onShowPaywall navigates to "paywall".
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class NavigationKt_AppNavigation_15_115(private val navController: NavController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry, composer: Composer, i: Int) {
        val lessonId = it.arguments?.getString("lessonId") ?: return
        wordDetailScreen(
            lessonId = lessonId,
            onBack = { navController.navigateUp() },
            onChallenge = {
                navController.navigate("word-challenge/$lessonId/zh2en")
            },
            onShowPaywall = { navController.navigate("paywall") }
        )
    }
}
