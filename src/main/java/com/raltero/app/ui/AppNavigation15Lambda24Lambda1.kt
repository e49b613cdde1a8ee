/*
 * Zero-argument callback that navigates to the paywall route whenever it is invoked.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class AppNavigation15Lambda24Lambda1(
    private val navController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("paywall")
    }
}
