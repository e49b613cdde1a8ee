/*
 * Pushes the fixed "meeting-summary" route, and the summary screen stays beneath it on the stack.
 */
package com.raltero.app.ui


import androidx.navigation.NavHostController

internal class NavigationKt_AppNavigation_15_86_4(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        this.navController.navigate("meeting-summary")
    }
}
