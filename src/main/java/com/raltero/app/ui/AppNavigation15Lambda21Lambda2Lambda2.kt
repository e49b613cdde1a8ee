/*
 * Paywall callback for the photo question screen; it navigates to the paywall route when invoked.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class AppNavigation15Lambda21Lambda2Lambda2(
    private val navController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("paywall")
    }
}
