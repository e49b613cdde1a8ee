/*
 * Navigates to the "paywall" route when invoked and takes no arguments.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class NavigationKt_AppNavigation_15_111_1(private val navController: NavController) : Function0<Unit> {
    override fun invoke() { navController.navigate("paywall") }
}
