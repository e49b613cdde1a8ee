/*
 * Pushes the fixed "communication-trend" route, and the summary stays beneath it for back
 * navigation.
 */
package com.raltero.app.ui


import androidx.navigation.NavHostController

internal class NavigationKt_AppNavigation_15_86_5(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        this.navController.navigate("communication-trend")
    }
}
