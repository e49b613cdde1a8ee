/*
 * Route body that reads the voiceprintId argument from the back stack entry and shows
 * DiagnosisDetailScreen for that id.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class VoiceprintDetailRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, it: NavBackStackEntry) {
        // A missing arguments bundle or a missing key falls back to an empty string, so the screen
        // always receives a non-null String.
        val id = it.arguments?.getString("voiceprintId") ?: ""
        DiagnosisDetailScreen(voiceprintId = id, onBack = VoiceprintDetailPopAction(navController))
    }
}
