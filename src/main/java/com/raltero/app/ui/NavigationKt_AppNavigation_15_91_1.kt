package com.raltero.app.ui

import androidx.navigation.y_2

internal class NavigationKt_AppNavigation_15_91_1(private val navController: y_2) : Function0<Unit> {
    override fun invoke() {
        // Back callback; any value the call returns is dropped.
        this.navController.l()
    }
}
