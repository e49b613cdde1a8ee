/*
 * Options for report navigation: unwind the stack to "home", save the state of popped entries, and
 * avoid a duplicate top entry.
 */
package com.raltero.app.ui

import androidx.navigation.NavOptionsBuilder

internal object NavigationKt_AppNavigation_15_85_2_1 : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("home", NavigationKt_AppNavigation_15_85_2_1_1)
        navigate.launchSingleTop = true
    }
}
