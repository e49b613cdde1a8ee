/*
 * When invoked with no arguments, it navigates the held controller to the "recent-sessions" route.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

class RecentSessionsRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("recent-sessions")
    }
}
