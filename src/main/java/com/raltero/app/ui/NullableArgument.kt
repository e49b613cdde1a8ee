package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NullableArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        // Starts with the same string type as the other argument configs, then makes the
        // argument nullable with a null default.
        navArgument.type = NavType.StringType
        navArgument.nullable = true
        navArgument.defaultValue = null
    }
}
