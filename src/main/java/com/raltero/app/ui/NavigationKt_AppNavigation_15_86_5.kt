package com.raltero.app.ui

import androidx.navigation.n_2
import androidx.navigation.y_2

internal class NavigationKt_AppNavigation_15_86_5(private val navController: y_2) : Function0<Unit> {
    /**
     * Fixed route with the same null and 6 trailing arguments as the other plain navigations.
     */
    override fun invoke() {
        n_2.k(this.navController, "communication-trend", null, 6)
    }
}
