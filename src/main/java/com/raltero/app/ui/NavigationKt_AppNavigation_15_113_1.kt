/*
 * Pops back to the previous destination through navigateUp when invoked.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class NavigationKt_AppNavigation_15_113_1(private val navController: NavController) : Function0<Unit> {
    override fun invoke() { navController.navigateUp() }
}
