package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// navArgument builder used in AppNavigation
internal object NavigationAppNavigation15_11 : Function1<NavArgumentBuilder, Unit> {
    /**
     * It only sets the argument type to String.
     */
    override fun invoke(builder: NavArgumentBuilder) { builder.type = NavType.StringType }
}
