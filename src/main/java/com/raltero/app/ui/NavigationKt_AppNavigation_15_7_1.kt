/*
 * Back handler that pops the top entry off the held controller's back stack.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class NavigationKt_AppNavigation_15_7_1(private val navController: NavHostController) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
