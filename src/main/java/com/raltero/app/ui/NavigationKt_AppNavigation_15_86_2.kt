package com.raltero.app.ui

import androidx.navigation.n_2
import androidx.navigation.y_2

internal class NavigationKt_AppNavigation_15_86_2(private val navController: y_2) : Function1<String, Unit> {
    /**
     * Unlike the import screens, no options block is passed; "9" gives "report/9".
     */
    override fun invoke(id: String) {
        n_2.k(this.navController, "report/" + id, null, 6)
    }
}
