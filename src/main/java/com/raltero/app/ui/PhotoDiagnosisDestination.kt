package com.raltero.app.ui

import androidx.compose.animation.f_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.y_2

internal class PhotoDiagnosisDestination(
    private val navController: y_2
) {
    /**
     * backStackEntry is not read; only the back callback is wired.
     */
    @Composable
    operator fun f_2.invoke(backStackEntry: NavBackStackEntry) {
        PhotoDiagnosisScreen(onBack = { navController.l() })
    }
}
