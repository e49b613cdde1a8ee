/*
 * Shows the photo diagnosis screen for its navigation destination. Back pops one entry, while
 * going to dispatch first clears photo-diagnosis from the back stack.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class AppNavigationLambda101(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
                PhotoDiagnosisScreen(
                    onBack = { navController.popBackStack() },
                    onNavigateToDispatch = { 
                        navController.navigate("task-dispatch") {
                            // With inclusive set, the photo-diagnosis entry itself is popped, so
                            // pressing back on task-dispatch skips over it.
                            popUpTo("photo-diagnosis") { inclusive = true }
                        }
                    }
                )
            }
}
