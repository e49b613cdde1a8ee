package com.raltero.app.ui

import androidx.navigation.y_2

internal class NavigationKt_AppNavigation_15_90_1(private val navController: y_2) : Function0<Unit> {
    /**
     * Same back callback shape as the other screens, with its own controller reference.
     */
    override fun invoke() {
        this.navController.l()
    }
}
