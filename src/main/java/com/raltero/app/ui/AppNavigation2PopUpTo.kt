package com.raltero.app.ui

import androidx.navigation.PopUpToBuilder

object AppNavigation2PopUpTo : (PopUpToBuilder) -> Unit {
    /**
     * Sets inclusive on the builder, so "login" is popped too; AppNavigation2Navigate passes this.
     */
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
