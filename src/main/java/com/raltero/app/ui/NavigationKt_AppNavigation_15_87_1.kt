package com.raltero.app.ui

import androidx.navigation.y_2

internal class NavigationKt_AppNavigation_15_87_1(private val navController: y_2) : Function0<Unit> {
    /**
     * Back callback; the trend screen takes it last rather than first.
     */
    override fun invoke() {
        this.navController.l()
    }
}
