/*
 * Route body that shows PhotoDiagnosisScreen. It pops the back stack on back and opens
 * voiceprint-detail/{id} when an item is clicked, which VoiceprintDetailRoute then renders.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class PhotoDiagnosisRouteCompiled(private val navController: NavHostController) {
    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, it: NavBackStackEntry) {
        PhotoDiagnosisScreen(onBack = DiagnosisDetailPopAction(navController), onClickItem = VoiceprintDetailOpener(navController))
    }
}
