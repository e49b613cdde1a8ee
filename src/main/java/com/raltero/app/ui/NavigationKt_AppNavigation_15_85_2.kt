package com.raltero.app.ui

import androidx.navigation.y_2

internal class NavigationKt_AppNavigation_15_85_2(private val navController: y_2) : Function1<String, Unit> {
    override fun invoke(sid: String) {
        // Same route shape as the import screen's report callback, but it uses the "home" options
        // block.
        this.navController.j("report/" + sid, NavigationKt_AppNavigation_15_85_2_1)
    }
}
