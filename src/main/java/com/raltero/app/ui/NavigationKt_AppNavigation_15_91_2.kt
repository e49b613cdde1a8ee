package com.raltero.app.ui

import androidx.navigation.n_2
import androidx.navigation.y_2

internal class NavigationKt_AppNavigation_15_91_2(private val navController: y_2) : Function0<Unit> {
    override fun invoke() {
        // Constant route; no user input reaches it, so no encoding is applied.
        n_2.k(this.navController, "usage-bill", null, 6)
    }
}
