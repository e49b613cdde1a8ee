/*
 * Shows the session screen for a back stack entry that carries a "sessionId" argument, and ties
 * each screen callback to a navigation step on the shared controller. The report and back
 * callbacks are the 15_67 classes; the member, history search, voiceprint and hotword callbacks
 * are the 15_65 ones.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class NavigationKt_AppNavigation_15_65(private val navController: NavHostController) {

    @Composable
    operator fun invoke(composable: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // If the entry has no arguments bundle, nothing is emitted for this destination.
        val arguments = backStackEntry.arguments
        if (arguments != null) {
            val sessionId = arguments.getString("sessionId")
            // A missing sessionId also leaves the destination empty, with no default value.
            if (sessionId != null) {
                // The bundle is read again here; a missing "targetMessageId" key passes null to
                // the screen.
                val arguments2 = backStackEntry.arguments
                sessionScreen(
                    sessionId = sessionId,
                    targetMessageId = arguments2?.getString("targetMessageId"),
                    onOpenReport = NavigationKt_AppNavigation_15_67_1(navController),
                    onBack = NavigationKt_AppNavigation_15_67_2(navController),
                    onOpenMember = NavigationKt_AppNavigation_15_65_3(navController),
                    onSearchHistory = NavigationKt_AppNavigation_15_65_4(navController),
                    onOpenVoiceprintManage = NavigationKt_AppNavigation_15_65_5(navController),
                    onOpenHotwordLibrary = NavigationKt_AppNavigation_15_65_6(navController)
                )
            }
        }
    }
}
