/*
 * Route body that gets a QuickRecordingViewModel and shows QuickRecordingScreen with it, using a
 * back-stack pop as onBack.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltero.app.ui.quickrecording.QuickRecordingScreen
import com.raltero.app.viewmodel.QuickRecordingViewModel

internal class QuickRecordingRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, it: NavBackStackEntry) {
        // Without arguments, viewModel() scopes the instance to the current ViewModelStoreOwner,
        // which inside a NavHost is this back stack entry, so the same instance survives
        // recomposition and configuration changes while the destination stays on the stack.
        val vm: QuickRecordingViewModel = viewModel()
        QuickRecordingScreen(viewModel = vm, onBack = QuickRecordingPopAction(navController))
    }
}
