/*
 * Shows the session screen without a session id, using a scene taken from the back stack entry.
 * Each callback is a small class that holds the shared controller and turns a screen event into a
 * navigate or pop call. These calls change the back stack but do not alter the arguments of this
 * entry.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class NavigationKt_AppNavigation_15_67(private val navController: NavHostController) {

    @Composable
    operator fun invoke(composable: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val arguments = backStackEntry.arguments
        // Without a sceneId argument the general scene is used.
        val sceneId = arguments?.getString("sceneId") ?: "general"
        // sessionId is passed as null and no targetMessageId is given, so the sceneId resolved
        // above is the only input taken from the route.
        sessionScreen(
            sessionId = null,
            sceneId = sceneId,
            onOpenReport = NavigationKt_AppNavigation_15_67_1(navController),
            onBack = NavigationKt_AppNavigation_15_67_2(navController),
            onOpenMember = NavigationKt_AppNavigation_15_67_3(navController),
            onSearchHistory = NavigationKt_AppNavigation_15_67_4(navController),
            onOpenVoiceprintManage = NavigationKt_AppNavigation_15_67_5(navController),
            onOpenHotwordLibrary = NavigationKt_AppNavigation_15_67_6(navController)
        )
    }
}
