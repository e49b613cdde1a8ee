/*
 * Shows the session screen with a null session id and no scene or target message. It ignores the
 * back stack entry's arguments entirely. Its callbacks are the 15_68 classes, which perform the
 * same navigate and pop calls as the matching 15_67 classes.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class NavigationKt_AppNavigation_15_68(private val navController: NavHostController) {

    @Composable
    operator fun invoke(composable: AnimatedContentScope, it: NavBackStackEntry) {
        // No sceneId is passed here, so whatever default sessionScreen has for it applies.
        sessionScreen(
            sessionId = null,
            onOpenReport = NavigationKt_AppNavigation_15_68_1(navController),
            onBack = NavigationKt_AppNavigation_15_68_2(navController),
            onOpenMember = NavigationKt_AppNavigation_15_68_3(navController),
            onSearchHistory = NavigationKt_AppNavigation_15_68_4(navController),
            onOpenVoiceprintManage = NavigationKt_AppNavigation_15_68_5(navController),
            onOpenHotwordLibrary = NavigationKt_AppNavigation_15_68_6(navController)
        )
    }
}
