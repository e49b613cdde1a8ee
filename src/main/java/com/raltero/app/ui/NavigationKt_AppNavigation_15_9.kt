package com.raltero.app.ui

import androidx.navigation.g_2

internal object NavigationKt_AppNavigation_15_9 : Function1<g_2, Unit> {
    /**
     * Makes a single call and captures no state, so one object instance suffices.
     */
    override fun invoke(navArgument: g_2) {
        navArgument.a()
    }
}
