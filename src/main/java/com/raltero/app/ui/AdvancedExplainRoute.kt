package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function4

/**
 * Reads the shared selection state rather than back stack arguments, so this destination takes
 * nothing from the entry.
 */
internal class AdvancedExplainRoute(private val navController: NavHostController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(contentScope: AnimatedContentScope, it: NavBackStackEntry, composer: Composer, changed: Int) {
        // Nothing is shown until both a knowledge point and a subject are selected
        val kp = selectedKnowledgePoint ?: return
        val subject = selectedSubject ?: return
        AdvancedExplainScreen(kp, subject, AdvancedExplainPopAction(navController))
    }
}
