package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * One shared stateless instance, so every argument it configures gets the String type.
 */
private object DefaultNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
