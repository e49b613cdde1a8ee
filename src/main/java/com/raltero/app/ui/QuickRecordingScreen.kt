package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.raltero.app.viewmodel.QuickRecordingViewModel

/** Route "quick-recording", as ui/QuickRecordingRoute.kt joins it. */
@Composable
fun QuickRecordingScreen(navController: NavController) {
    val vm: QuickRecordingViewModel = viewModel()
    com.raltero.app.ui.quickrecording.QuickRecordingScreen(viewModel = vm, onBack = QuickRecordingPopAction(navController as NavHostController))
}
