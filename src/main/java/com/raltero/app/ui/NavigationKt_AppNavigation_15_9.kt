/*
 * Sets a navigation argument's type to NavType.StringType; nothing else about the argument is set
 * here.
 */
package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NavigationKt_AppNavigation_15_9 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
