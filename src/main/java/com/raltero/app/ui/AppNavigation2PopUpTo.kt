package com.raltero.app.ui

import androidx.navigation.PopUpToBuilder

object AppNavigation2PopUpTo : (PopUpToBuilder) -> Unit {
    /**
     * Sets a on the builder; AppNavigation2Navigate passes this when popping to "login".
     */
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.a = true
    }
}
