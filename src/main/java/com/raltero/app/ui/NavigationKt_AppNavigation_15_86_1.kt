package com.raltero.app.ui

import androidx.navigation.y_2

internal class NavigationKt_AppNavigation_15_86_1(private val navController: y_2) : Function0<Unit> {
    /**
     * Back callback; any result of the call is discarded.
     */
    override fun invoke() {
        this.navController.l()
    }
}
