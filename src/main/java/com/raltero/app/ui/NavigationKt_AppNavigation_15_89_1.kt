package com.raltero.app.ui

import androidx.navigation.y_2

internal class NavigationKt_AppNavigation_15_89_1(private val navController: y_2) : Function0<Unit> {
    /**
     * Back callback for the detail screen; it keeps only the controller reference.
     */
    override fun invoke() {
        this.navController.l()
    }
}
