/*
 * Sends the user to the "paywall" route each time it is invoked.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class NavigationKt_AppNavigation_15_115_3(private val navController: NavController) : Function0<Unit> {
    override fun invoke() { navController.navigate("paywall") }
}
