/*
 * Shows the diagnosis history for the subject held in currentSubject as destination content, with
 * back popping the NavController stack.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.raltero.app.data.SyncSubject

class DiagnosisHistoryRoute(private val navController: NavController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // Nothing is shown until a subject has been selected
        val subject: SyncSubject = currentSubject ?: return
        DiagnosisHistoryScreen(
            subject = subject,
            onBack = { navController.popBackStack() }
        )
    }
}
