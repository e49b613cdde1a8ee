/*
 * Shows the exercise screen for the currently selected knowledge point, subject and chapter, and
 * returns to the previous destination on back or on finish.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class ExerciseRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // The three current selections are read in order; if any is null the route returns early
        // and composes nothing for this entry.
        val kp = currentKnowledgePoint ?: return
        val subj = currentSubject ?: return
        val chap = currentChapter ?: return
        // Both pressing back and finishing the exercise pop one entry.
        ExerciseScreen(
            knowledgePoint = kp,
            subject = subj,
            chapter = chap,
            onBack = { navController.navigateUp() },
            onFinished = { navController.navigateUp() },
        )
    }
}
