/*
 * Upgrade callback passed to the diagnosis screen; it navigates to the paywall route when invoked.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class AppNavigation15Lambda23Lambda2Lambda4(
    private val navController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("paywall")
    }
}
