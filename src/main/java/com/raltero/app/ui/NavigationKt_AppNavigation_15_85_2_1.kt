package com.raltero.app.ui

import androidx.navigation.c0_2

internal object NavigationKt_AppNavigation_15_85_2_1 : Function1<c0_2, Unit> {
    override fun invoke(navigate: c0_2) {
        // Same shape as the import-screen block, but it names "home" instead of "profile".
        navigate.a("home", NavigationKt_AppNavigation_15_85_2_1_1)
        navigate.b = true
    }
}
