package com.raltero.app.ui

import androidx.navigation.n_2
import androidx.navigation.y_2

internal class NavigationKt_AppNavigation_15_85_3(private val navController: y_2) : Function0<Unit> {
    override fun invoke() {
        // The route is a constant with no arguments, so nothing needs encoding.
        n_2.k(this.navController, "hotword-library", null, 6)
    }
}
