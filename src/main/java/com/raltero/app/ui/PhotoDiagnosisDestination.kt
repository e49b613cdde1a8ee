/*
 * Shows the photo diagnosis screen as a navigation destination inside animated content, and its
 * back action pops the controller's back stack.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class PhotoDiagnosisDestination(
    private val navController: NavController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        PhotoDiagnosisScreen(onBack = { navController.popBackStack() })
    }
}
