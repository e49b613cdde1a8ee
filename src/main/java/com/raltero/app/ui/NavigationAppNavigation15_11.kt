package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder

// navArgument builder used in AppNavigation
internal object NavigationAppNavigation15_11 : Function1<NavArgumentBuilder, Unit> {
    /**
     * All configuration is delegated to a() on the given builder.
     */
    override fun invoke(builder: NavArgumentBuilder) { builder.a() }
}
