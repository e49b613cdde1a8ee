package com.raltero.app.ui

import androidx.navigation.c0_2

/**
 * Holds no state, so one shared object supplies the options for every report opened through this
 * path.
 */
internal object NavigationKt_AppNavigation_15_84_2_1 : Function1<c0_2, Unit> {
    override fun invoke(navigate: c0_2) {
        navigate.a("profile", NavigationKt_AppNavigation_15_84_2_1_1)
        navigate.b = true
    }
}
