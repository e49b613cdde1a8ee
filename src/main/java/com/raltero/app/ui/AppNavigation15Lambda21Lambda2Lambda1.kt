/*
 * Back callback for the photo question screen; it calls navigateUp on the controller.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class AppNavigation15Lambda21Lambda2Lambda1(
    private val navController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigateUp()
    }
}
