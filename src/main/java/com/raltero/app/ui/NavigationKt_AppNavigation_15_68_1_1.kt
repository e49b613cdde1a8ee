/*
 * Sets the options for opening a report: pop back to "home", keep a single top copy, and restore
 * saved state.
 */
package com.raltero.app.ui

import androidx.navigation.NavOptionsBuilder

internal object NavigationKt_AppNavigation_15_68_1_1 : (NavOptionsBuilder) -> Unit {

    override fun invoke(navigate: NavOptionsBuilder) {
        // Because the pop is inclusive, "home" and every entry above it leave the back stack.
        navigate.popUpTo("home", NavigationKt_AppNavigation_15_68_1_1_1)
        navigate.launchSingleTop = true
        navigate.restoreState = true
    }
}
