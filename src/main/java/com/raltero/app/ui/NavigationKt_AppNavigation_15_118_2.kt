/*
 * Calls navigateUp on the held controller, taking no arguments and returning Unit.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class NavigationKt_AppNavigation_15_118_2(private val navController: NavController) : Function0<Unit> {
    override fun invoke() { navController.navigateUp() }
}
