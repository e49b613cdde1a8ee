/*
 * Forward action that pushes the fixed "hotword-library" route onto the current stack with no
 * extra options.
 */
package com.raltero.app.ui


import androidx.navigation.NavHostController

internal class NavigationKt_AppNavigation_15_85_3(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        this.navController.navigate("hotword-library")
    }
}
