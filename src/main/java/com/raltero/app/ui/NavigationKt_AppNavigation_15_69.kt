/*
 * Sets a navigation argument's type to NavType.StringType, so its value is stored and read as a
 * String.
 */
package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NavigationKt_AppNavigation_15_69 : (NavArgumentBuilder) -> Unit {

    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
