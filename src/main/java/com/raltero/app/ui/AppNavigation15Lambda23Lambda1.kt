/*
 * Upgrade callback for the homework_diagnosis gate; it navigates to the paywall route.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class AppNavigation15Lambda23Lambda1(
    private val navController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("paywall")
    }
}
