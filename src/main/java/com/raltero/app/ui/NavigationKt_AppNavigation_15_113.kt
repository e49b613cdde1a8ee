/*
 * Reads the "textbookId" argument and shows the word lesson screen for it, returning without
 * drawing anything when the argument is missing or null. Back calls navigateUp, and choosing a
 * lesson goes to "word-detail/{lessonId}". A quick challenge goes to
 * "word-challenge/{lessonId}/zh2en", with the mode fixed.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class NavigationKt_AppNavigation_15_113(private val navController: NavController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry, composer: Composer, i: Int) {
        val textbookId = it.arguments?.getString("textbookId") ?: return
        wordLessonScreen(
            textbookId = textbookId,
            onBack = { navController.navigateUp() },
            onSelectLesson = { lessonId ->
                navController.navigate("word-detail/$lessonId")
            },
            onQuickChallenge = { lessonId ->
                navController.navigate("word-challenge/${lessonId}/zh2en")
            }
        )
    }
}
