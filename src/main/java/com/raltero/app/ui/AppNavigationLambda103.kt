/*
 * Shows the task screen. Back pops one entry, and starting practice stores the chosen task in
 * TaskLaunchState before it moves to the learning route.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.data.TaskLaunchState

internal class AppNavigationLambda103(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
                // TaskScreen16 returns a composable function, and the trailing () calls it.
                // Because viewModel() is called inside this destination, the view model is scoped
                // to its back stack entry.
                TaskScreen16(
                    onBack = { navController.popBackStack() },
                    onStartPracticeWithTask = { task ->
                        TaskLaunchState.set(task)
                        navController.navigate("learning")
                    },
                    viewModel = viewModel()
                )()
            }
}
