package com.raltero.app.ui

import androidx.navigation.y_2

internal class NavigationKt_AppNavigation_15_85_1(private val navController: y_2) : Function0<Unit> {
    override fun invoke() {
        // Any value the call returns is dropped, so the callback always returns Unit.
        this.navController.l()
    }
}
