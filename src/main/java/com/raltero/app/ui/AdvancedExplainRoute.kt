package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Reads the shared selection state rather than back stack arguments, so this destination takes
 * nothing from the entry.
 */
internal class AdvancedExplainRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, it: NavBackStackEntry) {
        // Nothing is shown until both a knowledge point and a subject are selected
        val kp = selectedKnowledgePoint ?: return
        val subject = selectedSubject ?: return
        AdvancedExplainScreen(kp, subject, AdvancedExplainPopAction(navController))
    }
}
