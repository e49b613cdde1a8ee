package com.raltero.app.ui

import androidx.navigation.q0_2

internal object NavigationKt_AppNavigation_15_85_2_1_1 : Function1<q0_2, Unit> {
    /**
     * Sets a single flag and captures nothing, so one shared object is enough.
     */
    override fun invoke(popUpTo: q0_2) {
        popUpTo.b = true
    }
}
