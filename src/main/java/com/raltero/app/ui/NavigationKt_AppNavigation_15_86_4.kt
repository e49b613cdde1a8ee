package com.raltero.app.ui

import androidx.navigation.n_2
import androidx.navigation.y_2

internal class NavigationKt_AppNavigation_15_86_4(private val navController: y_2) : Function0<Unit> {
    /**
     * Takes no input, so the route is a fixed string with nothing to build.
     */
    override fun invoke() {
        n_2.k(this.navController, "meeting-summary", null, 6)
    }
}
