/*
 * Hosts the settings screen as a destination, mapping back to a pop and each of the three links to
 * its own fixed route on the host controller.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

// 设置页
class AppNavigation15Content99(
    private val navController: NavHostController ) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
            // Each link pushes its route over settings without clearing anything, so back from
            // privacy policy, user agreement or AI settings lands here again.
            SettingsScreen(onBack = { navController.popBackStack() }, onNavigateToPrivacy = { navController.navigate("privacy-policy") }, onNavigateToUserAgreement = { navController.navigate("user-agreement") }, onNavigateToAiSettings = { navController.navigate("ai-settings") })
            
    }
}
