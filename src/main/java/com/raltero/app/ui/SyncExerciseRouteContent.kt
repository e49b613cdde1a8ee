/*
 * Renders the sync-exercise destination from the shared subject and chapter fields rather than
 * from the entry's arguments, and passes callbacks for going back, opening another exercise,
 * advanced practice and the paywall.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class SyncExerciseRouteContent(private val navController: NavController) {

    @Composable
    fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // If either field is still null, this entry composes nothing and the screen stays blank.
        val ch = currentChapter ?: return
        val subj = currentSubject ?: return
        KnowledgePointScreen(
            subj, ch, PopBackAction(navController),
            SyncExerciseAction(navController),
            SyncAdvancedAction(navController),
            PaywallAction(navController)
        )
    }
}
