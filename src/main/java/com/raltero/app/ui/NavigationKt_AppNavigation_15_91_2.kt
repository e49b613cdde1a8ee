package com.raltero.app.ui

import androidx.navigation.NavController

/**
 * Pushes the fixed "usage-bill" route; this callback accepts the base NavController type.
 */
internal class NavigationKt_AppNavigation_15_91_2(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        this.navController.navigate("usage-bill")
    }
}
