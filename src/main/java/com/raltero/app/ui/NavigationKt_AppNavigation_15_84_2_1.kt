/*
 * Navigation options for opening a report from the import screen.
 */
package com.raltero.app.ui

import androidx.navigation.NavOptionsBuilder

internal object NavigationKt_AppNavigation_15_84_2_1 : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigate: NavOptionsBuilder) {
        // Pops the back stack up to "profile"; the popUpTo settings object turns on saveState.
        navigate.popUpTo("profile", NavigationKt_AppNavigation_15_85_2_1_1)
        // If the report is already on top, no second copy is pushed.
        navigate.launchSingleTop = true
    }
}
